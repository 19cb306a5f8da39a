/*
 * Builds ServiceResult values for three outcomes: success with code "0", an unexpected failure
 * with code "-1", and a KDBizException that carries its own code and message. It also turns any
 * ResultEnum into a KDBizException that callers can throw and later map back with
 * getResultByKDBizException.
 */
package kd.occ.ocbase.common.util.serviceresult;

import kd.bos.exception.KDBizException;

public class ServiceResultUtil {

    public static final String UNDEFINED_FAILURE_CODE = "-1";

    public static ServiceResult getDefaultSuccessResult(String requestUuid, Object data) {
        // An empty errorMsg goes with success.
        return new ServiceResult(requestUuid, true, "0", "", data);
    }

    public static ServiceResult getUndefinedFailureResult(String requestUuid, String errorMsg) {
        // Data is always null for this outcome, because nothing meaningful was produced.
        return new ServiceResult(requestUuid, false, UNDEFINED_FAILURE_CODE, errorMsg, null);
    }

    public static ServiceResult getResultByKDBizException(String requestUuid, KDBizException e, Object data) {
        return new ServiceResult(requestUuid, false, e.getCode(), e.getMessage(), data);
    }

    public static KDBizException getKDBizExceptionByEnum(ResultEnum resultEnum) {
        return new KDBizException(resultEnum.getCode(), resultEnum.getMessage());
    }
}
