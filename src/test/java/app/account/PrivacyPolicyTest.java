/*
 * The privacy row on the Me tab is tapped, and the policy activity it started is built. The URL
 * its WebView last loaded is read from Robolectric's shadow. The page at that URL is then fetched
 * over a real connection and must contain the policy heading.
 */
package app.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velteZa.lucky.databinding.ActivityPrivacyTermsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

/** The Me tab's privacy row opens the policy page that the setting names, which the server replacement serves. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest extends MeTabRun {
    @Test
    public void privacyRowLoadsThePolicyPage() throws Exception {
        click(launchMe().getBinding().itemPrivacyPolicy.getBinding().getRoot());
        PrivacyPolicyActivity policy = open(PrivacyPolicyActivity.class);
        String url = shadowOf(((ActivityPrivacyTermsBinding) policy.getMViewBind()).webView).getLastLoadedUrl();
        try (InputStream page = new URL(url).openStream()) {
            // The fetched bytes are decoded as UTF-8 before the heading is searched for.
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<h1>Privacy Policy</h1>"));
        }
    }
}
