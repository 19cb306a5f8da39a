// Stand-in for the platform's business exception: a RuntimeException that carries a result code.
package kd.bos.exception;

public class KDBizException extends RuntimeException {

    private final String code;

    public KDBizException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
