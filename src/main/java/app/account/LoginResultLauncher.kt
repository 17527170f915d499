/*
 * When i_2.isLoggedInUser() is true, the callback gets true immediately and no screen opens;
 * otherwise the stored launcher starts with null input.
 */
package app.account

import androidx.activity.result.ActivityResultLauncher
import app.login.LoginLauncher
import com.google.gson.internal.i_2

class LoginResultLauncher(
    val loginResultCallback: (Boolean) -> Unit,
    val launcher: ActivityResultLauncher<Unit?>
) : LoginLauncher {

    override fun runOrLaunch(){
        if(i_2.isLoggedInUser()){
            loginResultCallback(true)
        }else{
            launcher.launch(null)
        }
    }
}
