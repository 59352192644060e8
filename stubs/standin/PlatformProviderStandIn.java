package standin;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for ibps-platform-provider, the service that the clients call and that this project
 * can't have. It serves the paths the clients call and keeps the posted records in memory by id.
 */
@SpringBootApplication
@RestController
public class PlatformProviderStandIn {

    public final Map<String, Map<String, Object>> records = Collections.synchronizedMap(new LinkedHashMap<>());

    public static void main(String[] args) {
        new SpringApplicationBuilder(PlatformProviderStandIn.class).properties("server.port=8090").run(args);
    }

    @PostMapping({"/save", "/saveReply"})
    public APIResult<Void> save(@RequestBody Map<String, Object> record) {
        records.put((String) record.get("id"), record);
        return success(null);
    }

    @GetMapping("/get")
    public APIResult<Map<String, Object>> get(@RequestParam("messageTemplateId") String messageTemplateId) {
        return success(records.get(messageTemplateId));
    }

    @PostMapping("/query")
    public APIResult<APIPageList<Map<String, Object>>> query(@RequestBody APIRequest apiRequest) {
        List<Map<String, Object>> all;
        synchronized (records) {
            all = new ArrayList<>(records.values());
        }
        int from = Math.min(all.size(), (apiRequest.getPageNo() - 1) * apiRequest.getPageSize());
        APIPageList<Map<String, Object>> page = new APIPageList<>();
        page.setRecords(all.subList(from, Math.min(all.size(), from + apiRequest.getPageSize())));
        page.setTotalCount(all.size());
        return success(page);
    }

    @PostMapping("/remove")
    public APIResult<Void> remove(@RequestParam("messageTemplateIds") String[] messageTemplateIds) {
        records.keySet().removeAll(Arrays.asList(messageTemplateIds));
        return success(null);
    }

    private static <T> APIResult<T> success(T data) {
        APIResult<T> result = new APIResult<>();
        result.setState(StateEnum.SUCCESS.getCode());
        result.setData(data);
        return result;
    }
}
