/*
 * Retrofit service with four POST endpoints for game plays and coin updates. Each is a suspend
 * function, so it must be called from a coroutine. Each sends its request object as the body and
 * returns the typed result wrapped in BaseResponse.
 */
package app.game

import com.landator.network.center.entity.BaseResponse
import com.landator.network.game.entity.req.GameReq
import com.landator.network.game.entity.req.GameUpdateCoinsReq
import com.landator.network.game.entity.resp.GameUserCoinsResp
import com.landator.network.game.entity.resp.LuckyWheelInfoBean
import com.landator.network.game.entity.resp.ScratchPlayResp
import com.landator.network.game.entity.resp.TigerPlayResp
import retrofit2.http.Body
import retrofit2.http.POST

interface GameApi {
    @POST("/api/play/v2/playScratchCard")
    suspend fun playScratchCard(@Body layReq: GameReq): BaseResponse<ScratchPlayResp>

    @POST("/api/play/v2/playShake")
    suspend fun playShake(@Body layReq: GameReq): BaseResponse<TigerPlayResp>

    /**
     * Unlike the three play calls, this one takes a GameUpdateCoinsReq and returns the user coin
     * response.
     */
    @POST("/api/play/v2/updateGcoin")
    suspend fun updateGcoin(@Body layReq: GameUpdateCoinsReq): BaseResponse<GameUserCoinsResp>

    @POST("/api/play/v2/playLuckyTurntable")
    suspend fun playLuckyTurntable(@Body layReq: GameReq): BaseResponse<LuckyWheelInfoBean>
}
