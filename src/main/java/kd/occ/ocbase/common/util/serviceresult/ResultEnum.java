/*
 * Supplies the code and message that ServiceResultUtil.getKDBizExceptionByEnum copies into a
 * KDBizException.
 */
package kd.occ.ocbase.common.util.serviceresult;

/**
 * A result code with its message, implemented by each module's result enum.
 */
public interface ResultEnum {

    String getCode();

    String getMessage();
}
