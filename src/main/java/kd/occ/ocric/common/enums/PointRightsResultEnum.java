/*
 * Error codes of the point service, each raised as a KDBizException through
 * ServiceResultUtil.getKDBizExceptionByEnum.
 */
package kd.occ.ocric.common.enums;

import kd.occ.ocbase.common.util.serviceresult.ResultEnum;

public enum PointRightsResultEnum implements ResultEnum {

    /**
     * The test expects this code when a freeze payload lacks channelId.
     */
    ERROR_CHANNELID_REQUIRED("ocric_1001", "渠道ID不能为空"),
    /**
     * Thrown by changePoint when either balance would drop below zero.
     */
    ERROR_POINT_NOT_ENOUGH("ocric_1002", "积分不足"),
    ;

    private final String code;
    private final String message;

    PointRightsResultEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
