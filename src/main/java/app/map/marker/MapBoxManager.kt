package app.map.marker

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.elveria.sheshu.http.module.map.FeaturesVO
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import app.util.DelayedRunner
import d.f.a.c_2
import d.f.a.s.p.j_2
import d.f.a.w.m.n_2
import d.f.a.w.n.f_2
import d.p.b.k.b_2
import d.p.b.x.b.d_2

class MapBoxManager {

    /**
     * Both listeners cast the animated value to Float, so the animator must be built with float
     * values or the cast throws.
     */
    class SymbolFadeListener(private val layer: SymbolLayer) : ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(animator: ValueAnimator) {
            layer.l(d_2.z1((animator.animatedValue as Float)))
        }
    }

    class SymbolScaleListener(private val layer: SymbolLayer) :
        ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animator: ValueAnimator) {
            val value = animator.getAnimatedValue() as Float
            layer.l(d_2.z1(value))
        }
    }

    // moves the camera to the selected position, then refreshes the selected layer
    inner class SelectLayerCallback(private val position: CameraPosition,
                                    private val feature: Feature,
                                    private val index: Int) : DelayedRunner.Callback {
        override fun onFinish(time: Long) {
            // Throws if mapboxMap is null when the delay finishes.
            mapboxMap!!.t(b_2.b(position), animationDuration)
            updateSelectedLayer(selectedLayer)
        }
    }

    // loads the marker bitmap, then the head bitmap, before the marker icons are created
    inner class MarkerBitmapTarget(private val model: Any,private val feature: FeaturesVO,private val isSelected: Boolean) : n_2<Bitmap>() {
        override fun c(resource: Bitmap, transition: f_2<in Bitmap>?) {
            n.a.b_2.b("transferToBitmap:onResourceReady imgUrl:%s", feature.layerId)
            // Stored before the second load starts, so createMarkerIconsFor sees the marker
            // bitmap.
            feature.bitmap = resource
            c_2.H(activity).v().l(model).n().s(j_2.a).i1(HeadBitmapTarget())
        }

        override fun k(errorDrawable: Drawable?) {
            super.k(errorDrawable)
            // On failure the same model is still loaded as the head image, and feature.bitmap
            // keeps its earlier value.
            c_2.H(activity).v().l(model).n().s(j_2.a).i1(FallbackBitmapTarget())
        }

        /**
         * Icons are created whether this load succeeds or fails. The two paths differ only in
         * whether headBitmap is set.
         */
        inner class HeadBitmapTarget : n_2<Bitmap>(){
            override fun c(resource: Bitmap, transition: f_2<in Bitmap>?) {
                feature.headBitmap = resource

                // If the style is not loaded yet, no icons are created and this target does not
                // retry.
                val style = style
                if(style!=null){
                    createMarkerIconsFor(feature,style,isSelected)
                }
            }

            override fun k(errorDrawable: Drawable?) {
                super.k(errorDrawable)

                val style = style
                if(style!=null){
                    createMarkerIconsFor(feature,style,isSelected)
                }
            }
        }

        /**
         * Behaves like HeadBitmapTarget but is reached only after the marker bitmap failed.
         */
        inner class FallbackBitmapTarget : n_2<Bitmap>(){
            override fun c(resource: Bitmap, transition: f_2<in Bitmap>?) {
                feature.headBitmap = resource

                val style = style
                if(style!=null){
                    createMarkerIconsFor(feature,style,isSelected)
                }
            }

            override fun k(errorDrawable: Drawable?) {
                super.k(errorDrawable)
                n.a.b_2.b("transferToBitmap:onLoadFailed headUrl:%s", feature.layerId)

                val style = style
                if(style!=null){
                    createMarkerIconsFor(feature,style,isSelected)
                }
            }
        }
    }
}
