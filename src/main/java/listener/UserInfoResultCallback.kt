package listener

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velteZa.lucky.ui.fragment.home.MeFragment

/**
 * Back from the user info screen, the Me header is redrawn, since the gender picks its avatar.
 */
class UserInfoResultCallback(private val fragment: MeFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.refreshUserInfo()
    }
}
