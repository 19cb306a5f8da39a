/*
 * Exposes member point queries and point updates as a service that takes an untyped parameter,
 * casts it to a fastjson JSONObject, maps it into query or update value objects, and passes them
 * to the point helper classes. Each public method returns its result converted to JSON. A
 * KDBizException becomes a result built from that exception, while any other exception is logged
 * with its stack trace and returned as an undefined failure carrying that trace. The update
 * methods read requestUuid before their try block and echo it back, and they all build their value
 * object through turn2UpdatePointVO, which rejects a zero channel id.
 */
package kd.occ.ocric.mservice;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.occ.ocbase.common.util.serviceresult.ServiceResultUtil;
import kd.occ.ocdbd.common.mempoint.PointDetailVO;
import kd.occ.ocric.business.point.PointDetailHelper;
import kd.occ.ocric.business.point.PointRightsServiceHelper;
import kd.occ.ocric.business.point.PointSavingHelper;
import kd.occ.ocric.business.point.vo.QueryPointDetailVO;
import kd.occ.ocric.business.point.vo.QueryPointSavingVO;
import kd.occ.ocric.business.point.vo.UpdatePointVO;
import kd.occ.ocric.common.enums.PointRightsResultEnum;
import kd.occ.ocric.mservice.api.PointRightsService;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class PointRightsServiceImpl implements PointRightsService {

    /**
     * Shared by every method, but written to only in the generic exception branches; business
     * exceptions are returned without logging.
     */
    private final Log LOGGER = LogFactory.getLog(PointRightsServiceImpl.class);

    @Override
    public Object queryPointSavingByMemberIdList(Object param){

        try {
            // Inside the try, so a parameter that is not a JSONObject fails with
            // ClassCastException and ends in the undefined-failure result rather than escaping.
            JSONObject data = (JSONObject) param;
            JSONArray memberIdJSONArray = data.getJSONArray("memberIdList");
            // When "memberIdList" is absent, getJSONArray yields null and this call throws, so the
            // request ends in the undefined-failure result.
            List<Long> memberIdList = memberIdJSONArray.toJavaList(Long.class);
            JSONArray pointTypeIdJSONArray = data.getJSONArray("pointTypeIdList");
            // Point type ids are optional: with no "pointTypeIdList" key the helper receives null
            // instead of an empty list.
            List<Long> pointTypeIdList = null;
            if(pointTypeIdJSONArray != null){
                pointTypeIdList = pointTypeIdJSONArray.toJavaList(Long.class);
            }

            // The helper already returns a result object, so it is converted directly instead of
            // being wrapped in a success result.
            return PointSavingHelper.queryPointSavingByMemberIdList(memberIdList, pointTypeIdList).toJSON();
        } catch (KDBizException e) {
            return ServiceResultUtil.getResultByKDBizException("", e, null).toJSON();
        } catch (Exception e) {
            LOGGER.error(ResManager.loadKDString("渠道云批量查询积分接口失败:","PointRightsServiceImpl_0",
                    "occ-ocric-mservice"));
            LOGGER.error(ExceptionUtils.getStackTrace(e));
            return ServiceResultUtil.getUndefinedFailureResult("", ExceptionUtils.getStackTrace(e)).toJSON();
        }
    }

    @Override
    public Object queryPointDetailByMemberId(Object param) {
        // Declared outside the try so the success result can be built after the try, once both
        // catch branches have had their chance to return.
        List<PointDetailVO> pointDetailVOList;
        try {
            JSONObject data = (JSONObject) param;
            // JSON keys are bound onto QueryPointDetailVO fields by name, and keys without a
            // matching field are dropped.
            QueryPointDetailVO queryPointDetailVO = data.toJavaObject(QueryPointDetailVO.class);
            pointDetailVOList = PointDetailHelper.queryPointDetail(queryPointDetailVO);
        } catch (KDBizException e) {
            return ServiceResultUtil.getResultByKDBizException("", e, null).toJSON();
        } catch (Exception e) {
            LOGGER.error(ResManager.loadKDString("渠道云查询积分明细接口失败:","PointRightsServiceImpl_7",
                    "occ-ocric-mservice"));
            LOGGER.error(ExceptionUtils.getStackTrace(e));
            return ServiceResultUtil.getUndefinedFailureResult("", ExceptionUtils.getStackTrace(e)).toJSON();
        }

        // Success results from the query methods carry an empty request id, because no requestUuid
        // is read for queries.
        return ServiceResultUtil.getDefaultSuccessResult("", pointDetailVOList).toJSON();
    }

    @Override
    public Object queryPointSavingByMemberId(Object param) {
        try {
            JSONObject data = (JSONObject) param;
            QueryPointSavingVO queryPointSavingVO = data.toJavaObject(QueryPointSavingVO.class);
            // As in the batch query, the helper's own result object is returned as is.
            return PointSavingHelper.queryPointSaving(queryPointSavingVO).toJSON();
        } catch (KDBizException e) {
            return ServiceResultUtil.getResultByKDBizException("", e, null).toJSON();
        } catch (Exception e) {
            LOGGER.error(ResManager.loadKDString("渠道云查询积分接口失败:","PointRightsServiceImpl_1",
                    "occ-ocric-mservice"));
            LOGGER.error(ExceptionUtils.getStackTrace(e));
            return ServiceResultUtil.getUndefinedFailureResult("", ExceptionUtils.getStackTrace(e)).toJSON();
        }
    }

    @Override
    public Object freezePoint(Object param) {

        // The cast and the requestUuid lookup sit outside the try, so a non-JSONObject parameter
        // or a non-string requestUuid throws out of the method instead of producing a failure
        // result; a missing requestUuid is simply null.
        JSONObject data = (JSONObject) param;
        String requestUuid = (String) data.get("requestUuid");
        try {
            UpdatePointVO updatePointVO = turn2UpdatePointVO(data);
            PointRightsServiceHelper.freezePoint(updatePointVO);
        } catch (KDBizException e) {
            // Business failures such as a missing channel id keep the caller's requestUuid, so the
            // caller can match the reply to its request.
            return ServiceResultUtil.getResultByKDBizException(requestUuid, e, null).toJSON();
        } catch (Exception e) {
            LOGGER.error(ResManager.loadKDString("渠道云冻结积分接口失败:","PointRightsServiceImpl_2",
                    "occ-ocric-mservice"));
            LOGGER.error(ExceptionUtils.getStackTrace(e));
            // Unexpected failures report an empty id rather than requestUuid.
            return ServiceResultUtil.getUndefinedFailureResult("", ExceptionUtils.getStackTrace(e)).toJSON();
        }
        // Reached only when validation and the helper both complete without throwing; the result
        // carries no data.
        return ServiceResultUtil.getDefaultSuccessResult(requestUuid, null).toJSON();
    }

    @Override
    public Object unfreezePoint(Object param) {
        JSONObject data = (JSONObject) param;
        String requestUuid = (String) data.get("requestUuid");
        try {
            UpdatePointVO updatePointVO = turn2UpdatePointVO(data);
            // Same flow as freezePoint: validation through turn2UpdatePointVO, then a single
            // helper call.
            PointRightsServiceHelper.unfreezePoint(updatePointVO);
        } catch (KDBizException e) {
            return ServiceResultUtil.getResultByKDBizException(requestUuid, e, null).toJSON();
        } catch (Exception e) {
            LOGGER.error(ResManager.loadKDString("渠道云解冻积分接口失败:","PointRightsServiceImpl_3",
                    "occ-ocric-mservice"));
            LOGGER.error(ExceptionUtils.getStackTrace(e));
            return ServiceResultUtil.getUndefinedFailureResult("", ExceptionUtils.getStackTrace(e)).toJSON();
        }
        return ServiceResultUtil.getDefaultSuccessResult(requestUuid, null).toJSON();
    }

    @Override
    public Object decreaseFrozenPoint(Object param) {
        JSONObject data = (JSONObject) param;
        String requestUuid = (String) data.get("requestUuid");
        try {
            UpdatePointVO updatePointVO = turn2UpdatePointVO(data);
            // Same flow as freezePoint, with PointRightsServiceHelper.decreaseFrozenPoint as the
            // only step after validation.
            PointRightsServiceHelper.decreaseFrozenPoint(updatePointVO);
        } catch (KDBizException e) {
            return ServiceResultUtil.getResultByKDBizException(requestUuid, e, null).toJSON();
        } catch (Exception e) {
            LOGGER.error(ResManager.loadKDString("渠道云扣冻结积分接口失败:","PointRightsServiceImpl_4",
                    "occ-ocric-mservice"));
            LOGGER.error(ExceptionUtils.getStackTrace(e));
            return ServiceResultUtil.getUndefinedFailureResult("", ExceptionUtils.getStackTrace(e)).toJSON();
        }
        return ServiceResultUtil.getDefaultSuccessResult(requestUuid, null).toJSON();
    }

    /**
     * Shared by every update method, so the channel check runs before any helper can change
     * points; it returns the VO only after that check passes.
     */
    private UpdatePointVO turn2UpdatePointVO(JSONObject data) {
        UpdatePointVO updatePointVO = data.toJavaObject(UpdatePointVO.class);

        checkUpdatePointParam(updatePointVO);
        return updatePointVO;
    }

    @Override
    public Object increaseAvailablePoint(Object param) {
        JSONObject data = (JSONObject) param;
        String requestUuid = (String) data.get("requestUuid");
        try {
            UpdatePointVO updatePointVO = turn2UpdatePointVO(data);
            // Adds available points using the VO that turn2UpdatePointVO has already checked.
            PointRightsServiceHelper.increaseAvailablePoint(updatePointVO);
        } catch (KDBizException e) {
            return ServiceResultUtil.getResultByKDBizException(requestUuid, e, null).toJSON();
        } catch (Exception e) {
            LOGGER.error(ResManager.loadKDString("渠道云增加可用积分接口失败:","PointRightsServiceImpl_5",
                    "occ-ocric-mservice"));
            LOGGER.error(ExceptionUtils.getStackTrace(e));
            return ServiceResultUtil.getUndefinedFailureResult("", ExceptionUtils.getStackTrace(e)).toJSON();
        }
        return ServiceResultUtil.getDefaultSuccessResult(requestUuid, null).toJSON();
    }

    @Override
    public Object decreaseAvailablePoint(Object param) {
        JSONObject data = (JSONObject) param;
        String requestUuid = (String) data.get("requestUuid");
        try {
            UpdatePointVO updatePointVO = turn2UpdatePointVO(data);
            checkUpdatePointParam(updatePointVO);

            // Only reached when the channel id is non-zero; any business rule the helper breaks
            // surfaces through the KDBizException branch.
            PointRightsServiceHelper.decreaseAvailablePoint(updatePointVO);
        } catch (KDBizException e) {
            return ServiceResultUtil.getResultByKDBizException(requestUuid, e, null).toJSON();
        } catch (Exception e) {
            LOGGER.error(ResManager.loadKDString("渠道云扣可用积分接口失败:","PointRightsServiceImpl_6",
                    "occ-ocric-mservice"));
            LOGGER.error(ExceptionUtils.getStackTrace(e));
            return ServiceResultUtil.getUndefinedFailureResult("", ExceptionUtils.getStackTrace(e)).toJSON();
        }
        return ServiceResultUtil.getDefaultSuccessResult(requestUuid, null).toJSON();
    }

    private void checkUpdatePointParam(UpdatePointVO updatePointVO){
        // A request with "channelId": 0 throws here. The exception is built from
        // ERROR_CHANNELID_REQUIRED, and the caller's KDBizException branch turns it into a failure
        // result that carries requestUuid.
        if(updatePointVO.getChannelId() == 0L){
            throw ServiceResultUtil.getKDBizExceptionByEnum(PointRightsResultEnum.ERROR_CHANNELID_REQUIRED);
        }
    }
}
