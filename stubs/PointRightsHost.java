// Stand-in for the platform's dispatcher, which hosts the service: reads standard input, one call a
// line as "methodName {json}", hands the payload to the service as a JSONObject and prints the result.

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

import kd.occ.ocric.mservice.PointRightsServiceImpl;
import kd.occ.ocric.mservice.api.PointRightsService;

public class PointRightsHost {

    public static void main(String[] args) throws Exception {
        PointRightsService service = new PointRightsServiceImpl();
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            String[] call = line.trim().split("\\s+", 2);
            if (call[0].isEmpty()) {
                continue;
            }
            try {
                Object param = call.length > 1 ? JSON.parseObject(call[1]) : null;
                System.out.println(PointRightsService.class.getMethod(call[0], Object.class).invoke(service, param));
            } catch (InvocationTargetException e) {
                System.out.println(e.getCause());
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }
}
