// Stand-in for the platform's logger: only the member the service calls.
package kd.bos.logging;

public interface Log {

    void error(String message);
}
