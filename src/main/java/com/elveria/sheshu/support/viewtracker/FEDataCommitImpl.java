/*
 * Receives view-tracking callbacks: click events are ignored, and each exposure event is written
 * to the info log with the view id, exposure time and the exposure view data.
 */
package com.elveria.sheshu.support.viewtracker;

import android.util.Log;

import com.tmall.wireless.viewtracker.api.IDataCommit;

import java.util.HashMap;

public class FEDataCommitImpl implements IDataCommit {

    private static final String TAG = "FEDataCommitImpl";

    @Override
    public void commitClickEvent(HashMap<String, Object> commonPageData, String viewId, HashMap<String, Object> clickViewData) {
    }


    @Override
    public void commitExposureEvent(HashMap<String, Object> commonPageData, String viewId, HashMap<String, Object> exposureViewData, long exposureTime, HashMap<String, Object> extra) {
        // The data part is added only when exposureViewData is non-null; otherwise nothing follows
        // the exposure time.
        Log.i(TAG, "commitExposureEvent: viewName=" + viewId + " exposureTime=" + exposureTime + (exposureViewData == null ? "" : ("  extra=" + exposureViewData.toString())));
    }

}
