/*
 * Helpers that prepare a marker feature for the next reload. Each one records in scaleType how the
 * feature's view type changes, then overwrites type with the new view type. styleEnlargedMarker
 * moves a feature to the head view, and the other two move it to the small image view.
 * addMarkerLayer reads both properties to pick the icon and the animation.
 */
package app.map.marker

import com.elveria.sheshu.http.module.map.FeaturesVO
import com.mapbox.geojson.Feature

/**
 * Modes for addMarkerLayer and selectFeature. searchMarkerType has the same value as
 * selectMarkerType (3), so both take one path.
 */
val addMarkerType = 1
val reloadMarkerType = 2
val selectMarkerType = 3
val searchMarkerType = selectMarkerType

fun styleHeadMarker(headType: Int, feature: Feature) {
    // A type that matches neither branch keeps its earlier scaleType.
    when(headType){
        FeaturesVO.ViewType.mapbox_marker_img.type->{
            feature.addStringProperty(FeaturesVO.FeaturesParamsType.scaleType.name,FeaturesVO.ScaleType.unchange.name)
        }
        FeaturesVO.ViewType.mapbox_marker_head_img.type->{
            feature.addStringProperty(FeaturesVO.FeaturesParamsType.scaleType.name,FeaturesVO.ScaleType.reduce.name)
        }
    }
    feature.addNumberProperty(FeaturesVO.FeaturesParamsType.type.name,FeaturesVO.ViewType.mapbox_marker_img.type)
}

fun styleEnlargedMarker(headType: Int, feature: Feature) {
    when(headType){
        FeaturesVO.ViewType.mapbox_marker_img.type->{
            feature.addStringProperty(FeaturesVO.FeaturesParamsType.scaleType.name,FeaturesVO.ScaleType.enlarge.name)
        }
        FeaturesVO.ViewType.mapbox_marker_head_img.type->{
            feature.addStringProperty(FeaturesVO.FeaturesParamsType.scaleType.name,FeaturesVO.ScaleType.unchange.name)
        }
    }
    feature.addNumberProperty(FeaturesVO.FeaturesParamsType.type.name,FeaturesVO.ViewType.mapbox_marker_head_img.type)
}

fun styleImageMarker(imgType: Int, feature: Feature) {
    when(imgType){
        FeaturesVO.ViewType.mapbox_marker_img.type -> {
            feature.addStringProperty(FeaturesVO.FeaturesParamsType.scaleType.name,FeaturesVO.ScaleType.unchange.name)
        }
        FeaturesVO.ViewType.mapbox_marker_head_img.type->{
            feature.addStringProperty(FeaturesVO.FeaturesParamsType.scaleType.name,FeaturesVO.ScaleType.reduce.name)
        }
    }
    feature.addNumberProperty(FeaturesVO.FeaturesParamsType.type.name,FeaturesVO.ViewType.mapbox_marker_img.type)
}
