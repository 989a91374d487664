/*
 * Rewrites compiled classes in place so references to android/support types name their androidx or
 * material types. Each directory argument is walked for .class files, and any other argument is
 * skipped. A file is rewritten only when its raw bytes contain the old package. It then goes
 * through an ASM ClassRemapper whose Remapper maps each internal name by the longest matching key
 * in PREFIXES.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * What Android's jetifier does for a Gradle build, for the one served library that still names the old
 * support library (SmartRefreshLayout 2.0.6): rewrites its android.support references to androidx in place.
 * usage: java -cp <asm jars> Jetify.java DIR...
 */
public class Jetify {
    /**
     * Keys are internal names with slashes; some are whole class names that take precedence over
     * their package entry, as ViewPager does over v4/view.
     */
    static final Map<String, String> PREFIXES = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/", "androidx/core/view/"),
            Map.entry("android/support/v4/content/", "androidx/core/content/"),
            Map.entry("android/support/v4/graphics/", "androidx/core/graphics/"),
            Map.entry("android/support/v4/widget/", "androidx/core/widget/"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                if (!name.startsWith("android/support/")) return name;
                String best = null;
                for (String prefix : PREFIXES.keySet()) {
                    // Map.ofEntries has no fixed order, so the longest matching key wins rather
                    // than the first: android/support/v4/view/ViewPager$OnPageChangeListener
                    // matches both v4/view/ and ViewPager, and becomes
                    // androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                    if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
                }
                return best == null ? name : PREFIXES.get(best) + name.substring(best.length());
            }
        };
        for (String dir : args) {
            if (!Files.isDirectory(Path.of(dir))) continue;
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                // The method-reference cast lets the stream be looped with for-each, so
                // IOException from the reads and writes leaves main directly; the try block closes
                // the walk.
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(file);
                    // ISO-8859-1 maps each byte to one char, so the ASCII package name is found
                    // without parsing; classes without it keep their bytes.
                    if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
                    ClassReader reader = new ClassReader(in);
                    // Flags 0: frames and maxima are passed through the remapper rather than
                    // recomputed, since only names change.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    Files.write(file, writer.toByteArray());
                }
            }
        }
    }
}
