/*
 * Loads a remote image with Glide, calling each step of its request chain through reflection.
 * glideCommons builds the request builder for a URL. loadCropImage adds a circular crop and hands
 * the loaded drawable to a listener, while loadImage puts the image straight into an ImageView.
 * Every failure is logged inside the public methods and never thrown to their callers.
 */
package io.emma.android.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.emma.android.interfaces.EMMALoadImageInterface;
import io.emma.android.utils.EMMALog;
import io.emma.android.utils.EMMAUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Has a private constructor and only static methods, so it is used without instances.
 */
public class EMMAImageController {
    private EMMAImageController() {

    }

    /**
     * Builds Glide.with(context).load(new GlideUrl(urlImage)) by reflection and returns the
     * request builder as a plain Object, which both public methods start from. Any lookup or
     * invocation failure propagates to the caller, which logs it.
     */
    private static Object glideCommons(Context context, String urlImage) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        @SuppressWarnings({"unchecked", "rawtypes"})
        Class<Glide> glideClass = Glide.class;
        //The 'with' method return a RequestManager
        Method m = glideClass.getMethod("with", Context.class);
        //Required one argument, the 'context'. As 'with' is static, the first parameter is null.
        Object requestManager = m.invoke(null, context);

        @SuppressWarnings({"unchecked", "rawtypes"})
        Class<GlideUrl> urlClass = GlideUrl.class;
        Object url = urlClass.getConstructor(String.class).newInstance(new Object[]{
                urlImage,
        });

        //The 'load' method return a RequestBuilder
        m = requestManager.getClass().getMethod("load", Object.class);
        // The load overload taking Object is the one looked up, which is why a GlideUrl wrapper
        // can be passed instead of a plain string.
        return m.invoke(requestManager, new Object[]{url});
    }

    public static void loadCropImage(Context context, String image, final EMMALoadImageInterface loadImageInterface) {
        try {
            Object object = glideCommons(context, image);

            // Either branch leaves object as a request builder with a circular crop applied, ready
            // for the into call below.
            if (EMMAUtils.hasMethod(object, "circleCrop")){
                Method m = object.getClass().getMethod("circleCrop");
                object = m.invoke(object);
            } else {
                //Fallback when 'circleCrop' is not available: the method 'apply' is called
                //The 'circleCropTransform' static method return a RequestOptions
                Method m = RequestOptions.class.getMethod("circleCropTransform");
                Object option = m.invoke(null);
                //The 'apply' method return the same Request Builder
                m = object.getClass().getMethod("apply", RequestOptions.class);
                object = m.invoke(object, new Object[]{option});
            }

            //The loaded drawable is handed to the listener
            Method m = object.getClass().getMethod("into", Target.class);
            // Only onResourceReady is overridden, so the listener hears only about successful
            // loads; a failed load never reaches it.
            m.invoke(object, new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    loadImageInterface.onLoaded(resource);
                }
            });
        } catch (ClassNotFoundException e) {
            // The caller gets no signal of failure, and the listener is simply never called.
            // InvocationTargetException wraps an error thrown inside the invoked Glide method
            // itself.
            EMMALog.e("Glide library not found", e);
        } catch (NoSuchMethodException e) {
            EMMALog.e("Glide library exits but methods do not. Check version", e);
        } catch (InvocationTargetException e) {
            EMMALog.e("Invocation error", e);
        } catch (IllegalAccessException e) {
            EMMALog.e("Illegal access error", e);
        } catch (Exception e) {
            EMMALog.e("Cannot load image: ", e);
        }
    }

    public static void loadImage(Context context, String image, ImageView imageView) {
        try {
            Object object = glideCommons(context, image);

            //The 'into' return a Target
            Method m = object.getClass().getMethod("into", ImageView.class);
            // Glide sets the image on the view itself; nothing is reported back to the caller.
            m.invoke(object, new Object[]{imageView});
        } catch (ClassNotFoundException e) {
            EMMALog.e("Glide library not found", e);
        } catch (NoSuchMethodException e) {
            EMMALog.e("Glide library exits but methods do not. Check version", e);
        } catch (InvocationTargetException e) {
            EMMALog.e("Invocation error", e);
        } catch (IllegalAccessException e) {
            EMMALog.e("Illegal access error", e);
        } catch (Exception e) {
            EMMALog.e("Cannot load image: ", e);
        }

    }

}
