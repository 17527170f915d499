/*
 * Declares the Retrofit endpoints that ApiClient.service implements: every call is a POST whose
 * response is wrapped in BaseResponse, and all but initCall are suspend functions, so they must
 * run inside a coroutine. Requests carry a body only where a @Body parameter is declared.
 */
package app.network.config

import com.landator.network.center.entity.BaseResponse
import com.landator.network.game.entity.resp.AppConfResp
import com.velteZa.lucky.network.entity.req.AchieveReportReq
import com.velteZa.lucky.network.entity.req.CommonPageReq
import com.velteZa.lucky.network.entity.req.InitReq
import com.velteZa.lucky.network.entity.req.InviteInfoReq
import com.velteZa.lucky.network.entity.req.LightAchieveReq
import com.velteZa.lucky.network.entity.req.SetInviteCodeReq
import com.velteZa.lucky.network.entity.req.ThirdLoginReq
import com.velteZa.lucky.network.entity.resp.AchieveReportResp
import com.velteZa.lucky.network.entity.resp.AuthResp
import com.velteZa.lucky.network.entity.resp.CheckVersionResp
import com.velteZa.lucky.network.entity.resp.GetAchieveResp
import com.velteZa.lucky.network.entity.resp.InviteInfoResp
import com.velteZa.lucky.network.entity.resp.InviteListResp
import com.velteZa.lucky.network.entity.resp.LightAchieveResp
import com.velteZa.lucky.network.entity.resp.SetInviteCodeResp
import com.velteZa.lucky.network.entity.resp.TaskCompleteResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 核心 API 接口服务
 */
interface LuckyApiService {

    // ==================== 初始化 ====================

    @POST("/api/enter/init2")
    suspend fun init(@Body req: InitReq): BaseResponse<AuthResp>

    /**
     * Same endpoint as init, but returns a Retrofit Call that the caller executes or enqueues, for
     * use outside coroutines.
     */
    @POST("/api/enter/init2")
    fun initCall(@Body req: InitReq): Call<BaseResponse<AuthResp>>

    // ==================== 成就 ====================

    @POST("/api/achieve/report")
    suspend fun reportAchieve(@Body req: AchieveReportReq): BaseResponse<AchieveReportResp>

    @POST("/api/achieve/getAchieve")
    suspend fun getAchieve(): BaseResponse<GetAchieveResp>

    /**
     * lightAchieve and reportAchieve each post their own request type and return a matching
     * response type.
     */
    @POST("/api/achieve/lightAchieve")
    suspend fun lightAchieve(@Body req: LightAchieveReq): BaseResponse<LightAchieveResp>

    // ==================== 用户相关 ====================

    @POST("/api/user/thirdLogin")
    suspend fun thirdLogin(@Body req: ThirdLoginReq): BaseResponse<AuthResp>

    /**
     * AppConfigHelper.syncConfig calls this through ApiClient.requestData and caches the returned
     * AppConfResp in MMKV.
     */
    @POST("/api/user/getConfig")
    suspend fun getConfig(): BaseResponse<AppConfResp>

    @POST("/api/user/setInviteCode")
    suspend fun setInviteCode(@Body req: SetInviteCodeReq): BaseResponse<SetInviteCodeResp>

    @POST("/api/user/invitedInfo")
    suspend fun invitedInfo(@Body req: InviteInfoReq): BaseResponse<InviteInfoResp>

    /**
     * Pages through the invite list with the page fields of CommonPageReq.
     */
    @POST("/api/user/inviteList")
    suspend fun inviteList(@Body req: CommonPageReq): BaseResponse<InviteListResp>

    /**
     * Takes no parameters, so the POST goes out with an empty body, as with getConfig and
     * getAchieve.
     */
    @POST("/api/user/taskCompleteInfo")
    suspend fun taskCompleteInfo(): BaseResponse<TaskCompleteResp>

    // ==================== 系统 ====================

    @POST("/api/sys/checkVersion")
    suspend fun checkVersion(): BaseResponse<CheckVersionResp>
}
