/*
 * Wraps OnceTask entries from "list"; as a plain class it lacks data-class equals and copy.
 */
package com.landator.network.center.entity.resp

import com.landator.network.center.entity.model.OnceTask
import com.google.gson.annotations.SerializedName as JsonKey

class OnceTaskResp(
    @JsonKey("list")
    var list: ArrayList<OnceTask>
)
