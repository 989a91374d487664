/** Stand-in for Tmall ViewTracker (not served by Maven Central): where tracked click and exposure events go. */
package com.tmall.wireless.viewtracker.api;

import java.util.HashMap;

public interface IDataCommit {
    void commitClickEvent(HashMap<String, Object> commonInfo, String eventId, HashMap<String, Object> viewData);

    void commitExposureEvent(HashMap<String, Object> commonInfo, String eventId, HashMap<String, Object> viewData,
                             long exposureData, HashMap<String, Object> exposureIndex);
}
