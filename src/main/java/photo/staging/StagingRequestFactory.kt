package photo.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import m3.AccessToken
import m3.FacebookException
import m3.GraphRequest
import m3.HttpMethod
import java.io.File

object StagingRequestFactory {
    /**
     * Builds a Request that can be used to stage an image to Facebook. Must be run off the main
     * thread, as it will access disk.
     *
     * @param accessToken the access token to use for the request
     * @param stagingImageUri the Uri representing the image to stage
     * @param callback the callback to use for the response
     * @return the request for execution or batching
     */
    @JvmStatic
    fun buildStagingRequest(
        accessToken: AccessToken?,
        stagingImageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        var params: Bundle? = null
        val method: HttpMethod = HttpMethod.POST
        val graphPath = "me/staging_resources"


        val stagingImagePath = stagingImageUri.path
        // A file Uri with a null path fails this check and ends up in the exception branch below.
        if ("file".equals(stagingImageUri.scheme, ignoreCase = true) &&
            stagingImagePath != null
        ) {
            val file = File(stagingImagePath)
            // Opened right away, so a missing or unreadable file throws here, while the request is
            // being built.
            val descriptor =
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val resourceWithMimeType =
                GraphRequest.ParcelableResourceWithMimeType(descriptor)
            params = Bundle(1)
            params.putParcelable("file", resourceWithMimeType)
        } else if ("content".equals(stagingImageUri.scheme, ignoreCase = true)) {
            val resourceWithMimeType =
                GraphRequest.ParcelableResourceWithMimeType(stagingImageUri)
            params = Bundle(1)
            params.putParcelable("file", resourceWithMimeType)
        } else {
            // Any other scheme, including a null one, is rejected.
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
        return GraphRequest(accessToken, graphPath, params, method, callback)
    }
}
