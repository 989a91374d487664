package com.elveria.sheshu.http.module.map;

import android.graphics.Bitmap;

/**
 * One marker of a group map: where it is, which place it shows, its pictures and the names of the
 * style images and layer that draw it. The names in {@link FeaturesParamsType} are the property keys of
 * the map feature built from it.
 */
public class FeaturesVO implements Comparable<FeaturesVO> {
    private String layerId;
    private String souceId;
    private String filterId;
    private String map_id;
    private String place_id;
    private String imgUrl;
    private String headUrl;
    private String distance;
    private String mapbox_marker_head_img;
    private String mapbox_marker_head_img_pos;
    private String mapbox_marker_head_recommend;
    private String mapbox_marker_head_recommend_pos;
    private String mapbox_marker_img;
    private String mapbox_marker_recommend;
    private double lat;
    private double lon;
    private Integer photoNum = 0;
    private boolean is_recommend;
    private boolean hidePoint;
    private boolean mapMaster;
    private boolean myself;
    private boolean change;
    private transient Bitmap bitmap;
    private transient Bitmap headBitmap;

    /** The map layer that draws the marker. */
    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    /** The map source of the marker. */
    public String getSouceId() {
        return souceId;
    }

    public void setSouceId(String souceId) {
        this.souceId = souceId;
    }

    /** Filter value unique per marker within its layer. */
    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    /** The picture shown in the marker. */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /** The avatar shown in the marker (the author's). */
    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /** Distance from the device in km, as text; empty when unknown. */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /** Style image names of the marker views, one per view kind. */
    public String getMapbox_marker_head_img() {
        return mapbox_marker_head_img;
    }

    public void setMapbox_marker_head_img(String mapbox_marker_head_img) {
        this.mapbox_marker_head_img = mapbox_marker_head_img;
    }

    public String getMapbox_marker_head_img_pos() {
        return mapbox_marker_head_img_pos;
    }

    public void setMapbox_marker_head_img_pos(String mapbox_marker_head_img_pos) {
        this.mapbox_marker_head_img_pos = mapbox_marker_head_img_pos;
    }

    public String getMapbox_marker_head_recommend() {
        return mapbox_marker_head_recommend;
    }

    public void setMapbox_marker_head_recommend(String mapbox_marker_head_recommend) {
        this.mapbox_marker_head_recommend = mapbox_marker_head_recommend;
    }

    public String getMapbox_marker_head_recommend_pos() {
        return mapbox_marker_head_recommend_pos;
    }

    public void setMapbox_marker_head_recommend_pos(String mapbox_marker_head_recommend_pos) {
        this.mapbox_marker_head_recommend_pos = mapbox_marker_head_recommend_pos;
    }

    public String getMapbox_marker_img() {
        return mapbox_marker_img;
    }

    public void setMapbox_marker_img(String mapbox_marker_img) {
        this.mapbox_marker_img = mapbox_marker_img;
    }

    public String getMapbox_marker_recommend() {
        return mapbox_marker_recommend;
    }

    public void setMapbox_marker_recommend(String mapbox_marker_recommend) {
        this.mapbox_marker_recommend = mapbox_marker_recommend;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /** Articles (pictures) at the place. */
    public Integer getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(Integer photoNum) {
        this.photoNum = photoNum;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    /** Same as {@link #isIs_recommend()}. */
    public boolean getIs_recommend() {
        return is_recommend;
    }

    /** Hidden from the map (place removed). */
    public boolean isHidePoint() {
        return hidePoint;
    }

    public void setHidePoint(boolean hidePoint) {
        this.hidePoint = hidePoint;
    }

    /** The viewer is the group master. */
    public boolean isMapMaster() {
        return mapMaster;
    }

    public void setMapMaster(boolean mapMaster) {
        this.mapMaster = mapMaster;
    }

    /** The picture is the viewer's own. */
    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    /** The marker needs redrawing. */
    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    /** The loaded picture. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The loaded avatar. */
    public Bitmap getHeadBitmap() {
        return headBitmap;
    }

    public void setHeadBitmap(Bitmap headBitmap) {
        this.headBitmap = headBitmap;
    }

    /** Property keys of a marker's map feature. */
    /**
     * Places order by their photo count (none counts as 0); the marker engine sorts them in reverse,
     * so the places with the most photos get the big head bubbles.
     */
    @Override
    public int compareTo(FeaturesVO other) {
        int mine = photoNum == null ? 0 : photoNum;
        int theirs = other.photoNum == null ? 0 : other.photoNum;
        return Integer.compare(mine, theirs);
    }

    public enum FeaturesParamsType {
        filterId,
        hidePoint,
        is_recommend,
        isMapMaster,
        lat,
        layerId,
        lon,
        map_id,
        mapbox_marker_head_img,
        mapbox_marker_head_img_pos,
        mapbox_marker_head_recommend,
        mapbox_marker_head_recommend_pos,
        mapbox_marker_img,
        mapbox_marker_recommend,
        photoNum,
        place_id,
        /** "1" after the place was recommended, "0" after unrecommended. */
        refreshRecommed,
        scaleType,
        type
    }

    /** How a marker is scaled when selected or deselected. */
    public enum ScaleType {
        enlarge,
        reduce,
        unchange
    }

    /** The two marker views; type is the number stored in the feature. */
    public enum ViewType {
        /** The avatar marker. */
        mapbox_marker_head_img(1),
        /** The picture marker. */
        mapbox_marker_img(2);

        private final int type;

        ViewType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
