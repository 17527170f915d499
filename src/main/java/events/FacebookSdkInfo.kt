package events

import com.velteZa.lucky.ui.fragment.home.ReportFragment

/**
 * Posted when a report screen starts; the report tab shows its middle ad.
 */
class FacebookSdkInfo(val type: ReportFragment.ReportType)
