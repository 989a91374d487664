#!/usr/bin/env python3
"""Rewrites support-library class names in .class files to their AndroidX names (what Jetifier
does for aars built against the support library), editing the constant pool's UTF8 entries.
Only the names below are rewritten (those the served SmartRefreshLayout 2.x aars use); AndroidX's
own android.support.v4 classes (ResultReceiver, INotificationSideChannel ...) are left alone.
usage: jetify.py CLASSES_DIR...   (rewrites in place, prints each changed file)"""
import os, struct, sys

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/view/NestedScrollingChildHelper', 'androidx/core/view/NestedScrollingChildHelper'),
    ('android/support/v4/view/NestedScrollingParentHelper', 'androidx/core/view/NestedScrollingParentHelper'),
    ('android/support/v4/view/NestedScrollingParent', 'androidx/core/view/NestedScrollingParent'),
    ('android/support/v4/view/NestedScrollingChild', 'androidx/core/view/NestedScrollingChild'),
    ('android/support/v4/view/ScrollingView', 'androidx/core/view/ScrollingView'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/graphics/ColorUtils', 'androidx/core/graphics/ColorUtils'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
]

def rewrite(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, idx, changed = 10, 1, False
    while idx < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            t = s
            for a, b in MAP:
                t = t.replace(a.encode(), b.encode())
            if t != s:
                changed = True
            out += bytes([1]) + struct.pack('>H', len(t)) + t
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                idx += 1
        idx += 1
    out += data[i:]
    return bytes(out), changed

if __name__ == '__main__':
    for root in sys.argv[1:]:
        for d, _, files in os.walk(root):
            for f in files:
                if f.endswith('.class'):
                    p = os.path.join(d, f)
                    new, changed = rewrite(open(p, 'rb').read())
                    if changed:
                        open(p, 'wb').write(new)
                        print('jetified', p)
