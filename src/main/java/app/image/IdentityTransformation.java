package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import b2.w_2;

import java.security.MessageDigest;

import z1.l_2;

/**
 * Returns the resource unchanged at any size and adds nothing to the cache key digest.
 */
public final class IdentityTransformation<T> implements l_2<T>
{
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    @NonNull
    public final w_2<T> a(@NonNull Context context, @NonNull w_2<T> resource, int width, int height)
    {
        return resource;
    }

    @Override
    public final void b(@NonNull MessageDigest messageDigest)
    {
    }
}
