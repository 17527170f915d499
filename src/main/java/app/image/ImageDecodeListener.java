/*
 * Configures an Android ImageDecoder once the image header is read, using Glide decode options
 * captured at construction. The constructor reads the requested size, decode format, downsample
 * strategy, hardware flag and preferred color space. onHeaderDecoded then sets the allocator,
 * memory policy, partial-image handling, target size and target color space before the decoder
 * produces pixels.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

@RequiresApi(api = 28)
public final class ImageDecodeListener implements ImageDecoder.OnHeaderDecodedListener
{
    public final HardwareConfigState policy = HardwareConfigState.getInstance();
    public final int requestedWidth;
    public final int requestedHeight;
    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy downsampleStrategy;
    public final boolean allowHardware;
    public final PreferredColorSpace colorSpace;

    public ImageDecodeListener(int width, int height, @NonNull Options options)
    {
        requestedWidth = width;
        requestedHeight = height;
        decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        Option<Boolean> hardwareOption = Downsampler.ALLOW_HARDWARE_CONFIG;
        // A missing hardware option counts as false.
        allowHardware = options.get(hardwareOption) != null && options.get(hardwareOption).booleanValue();
        colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(@NonNull ImageDecoder imageDecoder, @NonNull ImageDecoder.ImageInfo imageInfo, @NonNull ImageDecoder.Source source)
    {
        // Allocator 3 is ImageDecoder.ALLOCATOR_HARDWARE and 1 is ALLOCATOR_SOFTWARE; the choice
        // follows Glide's hardware policy for the requested size, with the last flag passed as
        // false.
        boolean hardwareAllowed = policy.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardware, false);
        if (hardwareAllowed)
        {
            imageDecoder.setAllocator(3);
        }
        else
        {
            imageDecoder.setAllocator(1);
        }
        if (decodeFormat == DecodeFormat.PREFER_RGB_565)
        {
            // 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM, which allows a smaller pixel format when
            // RGB_565 is preferred.
            imageDecoder.setMemorySizePolicy(0);
        }
        // A partial image is not accepted: the decode fails with its error.
        imageDecoder.setOnPartialImageListener(error -> false);
        Size size = imageInfo.getSize();
        int targetWidth = requestedWidth;
        // Integer.MIN_VALUE for a requested side means the image's own size is used on that side.
        int width = targetWidth == Integer.MIN_VALUE ? size.getWidth() : targetWidth;
        int targetHeight = requestedHeight;
        int height = targetHeight == Integer.MIN_VALUE ? size.getHeight() : targetHeight;
        // The strategy's factor scales the source size: a 2000x1000 image with factor 0.25 gets
        // target size 500x250, each side rounded to the nearest pixel.
        float scale = downsampleStrategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int round = Math.round(size.getWidth() * scale);
        int round2 = Math.round(size.getHeight() * scale);
        if (Log.isLoggable("ImageDecoder", 2))
        {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(round, round2);
        PreferredColorSpace preferredColorSpace = colorSpace;
        // With no preferred color space, the decoder's default is kept.
        if (preferredColorSpace != null)
        {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 28)
            {
                boolean wideGamut = false;
                // Display P3 is used only when it is preferred and the source color space is wide
                // gamut; every other preference decodes to sRGB.
                if (preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut())
                {
                    wideGamut = true;
                }
                ColorSpace targetColorSpace = wideGamut ? ColorSpace.get(ColorSpace.Named.DISPLAY_P3) : ColorSpace.get(ColorSpace.Named.SRGB);
                imageDecoder.setTargetColorSpace(targetColorSpace);
            }
            else if (sdkInt >= 26)
            {
                imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
