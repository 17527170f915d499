/*
 * Declares the coin-center HTTP calls for Retrofit, which CoinsRequester turns into its service.
 * Suspend methods must run inside a coroutine and hand back the parsed BaseResponse directly.
 * initCall instead returns an unexecuted Call that the caller runs with execute or enqueue. Routes
 * split into account and coin calls under /api/center and withdraw calls under /api/exchange.
 */
package api

import com.landator.network.center.entity.BaseResponse
import com.landator.network.center.entity.req.ExchangeAwardReq
import com.landator.network.center.entity.req.ExchangeCashReq
import com.landator.network.center.entity.req.QueryCoinsRecordReq
import com.landator.network.center.entity.req.UpdateCoinsReq
import com.landator.network.center.entity.resp.AwardListResp
import com.landator.network.center.entity.resp.CenterInitResp
import com.landator.network.center.entity.resp.CurCoinRecordResp
import com.landator.network.center.entity.resp.ExchangeAwardResp
import com.landator.network.center.entity.resp.ExchangeListResp
import com.landator.network.center.entity.resp.NumericalConfigResp
import com.landator.network.center.entity.resp.OnceTaskResp
import com.landator.network.center.entity.resp.PaymentPlatformResp
import com.landator.network.center.entity.resp.QueryCoinRecordListResp
import com.landator.network.center.entity.resp.UserCoinsResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 网赚中心 API: coin account, task coins, coin records and withdraw. Every call is a POST; the
 * ones without a parameter send an empty body.
 */
interface CoinsApi {

    // ==================== 账户 ====================

    @POST("/api/center/init")
    suspend fun initCenter(): BaseResponse<CenterInitResp>

    /**
     * Same endpoint as initCenter, as a Call for code that runs outside a coroutine.
     */
    @POST("/api/center/init")
    fun initCall(): Call<BaseResponse<CenterInitResp>>

    /**
     * Answers with UserCoinsResp, the same type updateCoins returns, so a balance read and an
     * update give callers one shape.
     */
    @POST("/api/center/queryCoins")
    suspend fun queryCoins(): BaseResponse<UserCoinsResp>

    @POST("/api/center/numericalConfig")
    suspend fun fetchNumericalConfig(): BaseResponse<NumericalConfigResp>

    // ==================== 金币 ====================

    @POST("/api/center/updateCoins")
    suspend fun updateCoins(@Body req: UpdateCoinsReq): BaseResponse<UserCoinsResp>

    @POST("/api/center/onceTasks")
    suspend fun fetchOnceTasks(): BaseResponse<OnceTaskResp>

    @POST("/api/center/todayRecords")
    suspend fun fetchTodayRecords(): BaseResponse<CurCoinRecordResp>

    /**
     * The only record query with a body: QueryCoinsRecordReq is sent as the request body, while
     * fetchTodayRecords sends none.
     */
    @POST("/api/center/coinRecordList")
    suspend fun requestQueryCoinRecordList(@Body req: QueryCoinsRecordReq): BaseResponse<QueryCoinRecordListResp>

    // ==================== 提现 ====================

    @POST("/api/exchange/awardList")
    suspend fun withdrawAwardList(): BaseResponse<AwardListResp>

    @POST("/api/exchange/paymentPlatforms")
    suspend fun withdrawPaymentPlatforms(): BaseResponse<PaymentPlatformResp>

    /**
     * exchangeAward and exchangeCash share ExchangeAwardResp as their reply type, so one result
     * handler can serve both.
     */
    @POST("/api/exchange/exchangeAward")
    suspend fun exchangeAward(@Body req: ExchangeAwardReq): BaseResponse<ExchangeAwardResp>

    @POST("/api/exchange/exchangeCash")
    suspend fun exchangeCash(@Body req: ExchangeCashReq): BaseResponse<ExchangeAwardResp>

    /**
     * Like the other parameterless exchange calls it posts with no body; the reply is
     * ExchangeListResp.
     */
    @POST("/api/exchange/exchangeList")
    suspend fun exchangeList(): BaseResponse<ExchangeListResp>
}
