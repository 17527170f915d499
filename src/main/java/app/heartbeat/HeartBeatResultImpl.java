/*
 * Holds a user agent and the list of dates it was used on, as returned by heartbeat storage and
 * serialized by FlushHeartBeatTask. Equality and hashing are by both fields, and equals accepts
 * any HeartBeatResult through its getters.
 */
package app.heartbeat;

import java.util.List;

public final class HeartBeatResultImpl extends HeartBeatResult {
   public final String userAgent;
   public final List<String> usedDates;

   public HeartBeatResultImpl(final String userAgent, final List<String> usedDates) {
      // Only userAgent is checked for null; usedDates is stored as given.
      if(userAgent != null) {
         this.userAgent = userAgent;
         this.usedDates = usedDates;
      } else {
         throw new NullPointerException("Null userAgent");
      }
   }

   @Override
   public final boolean equals(final Object other) {
      boolean same = true;
      boolean result;
      if(other == this) {
         result = same;
      } else if(other instanceof HeartBeatResult) {
         final HeartBeatResult that = (HeartBeatResult)other;
         if(this.userAgent.equals(that.getUserAgent()) && this.usedDates.equals(that.getUsedDates())) {
            result = same;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final List<String> getUsedDates() {
      return this.usedDates;
   }

   @Override
   public final String getUserAgent() {
      return this.userAgent;
   }

   @Override
   public final int hashCode() {
      // Combines both field hashes as (agent hash ^ 1000003) * 1000003 ^ dates hash; the final * 1
      // leaves the value unchanged.
      return ((this.userAgent.hashCode() ^ 1000003) * 1000003 ^ this.usedDates.hashCode()) * 1;
   }

   @Override
   public final String toString() {
      return android.support.v4.media.c_2.e("HeartBeatResult{userAgent=").append(this.userAgent).append(", usedDates=")
            .append(this.usedDates).append("}").toString();
   }
}
