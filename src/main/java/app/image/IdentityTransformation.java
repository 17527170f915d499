/*
 * Glide transformation that returns the given resource unchanged. Because updateDiskCacheKey
 * writes nothing to the digest, applying it adds nothing to cache keys. INSTANCE is one shared
 * raw-typed instance.
 */
package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T>
{
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    @NonNull
    public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height)
    {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
    {
    }
}
