/*
 * Serves the msg paths that the Feign clients call, on port 8090, and answers every call with a
 * success state. Saves go into a per-path, insertion-ordered map keyed by the record's id field,
 * and the messageTemplate get, query and remove endpoints read or delete from that same map.
 */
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
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for ibps-platform-provider, the service that the clients call and that this project
 * can't have. It serves the paths the clients call and keeps the posted records in memory, by the
 * client's path (innerMessage, messageTemplate, ...) and id.
 */
@SpringBootApplication
@RestController
public class PlatformProviderStandIn {

    private final Map<String, Map<String, Map<String, Object>>> records = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        new SpringApplicationBuilder(PlatformProviderStandIn.class).properties("server.port=8090").run(args);
    }

    public Map<String, Map<String, Object>> kept(String path) {
        return records.computeIfAbsent(path, p -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    @PostMapping({"/msg/{path}/save", "/msg/{path}/saveReply"})
    public APIResult<Void> save(@PathVariable("path") String path, @RequestBody Map<String, Object> record) {
        kept(path).put((String) record.get("id"), record);
        return success(null);
    }

    @GetMapping("/msg/messageTemplate/get")
    public APIResult<Map<String, Object>> get(@RequestParam("messageTemplateId") String messageTemplateId) {
        return success(kept("messageTemplate").get(messageTemplateId));
    }

    @PostMapping("/msg/messageTemplate/query")
    public APIResult<APIPageList<Map<String, Object>>> query(@RequestBody APIRequest apiRequest) {
        Map<String, Map<String, Object>> templates = kept("messageTemplate");
        List<Map<String, Object>> all;
        synchronized (templates) {
            all = new ArrayList<>(templates.values());
        }
        int from = Math.min(all.size(), (apiRequest.getPageNo() - 1) * apiRequest.getPageSize());
        APIPageList<Map<String, Object>> page = new APIPageList<>();
        page.setRecords(all.subList(from, Math.min(all.size(), from + apiRequest.getPageSize())));
        page.setTotalCount(all.size());
        return success(page);
    }

    @PostMapping("/msg/messageTemplate/remove")
    public APIResult<Void> remove(@RequestParam("messageTemplateIds") String[] messageTemplateIds) {
        kept("messageTemplate").keySet().removeAll(Arrays.asList(messageTemplateIds));
        return success(null);
    }

    private static <T> APIResult<T> success(T data) {
        APIResult<T> result = new APIResult<>();
        result.setState(StateEnum.SUCCESS.getCode());
        result.setData(data);
        return result;
    }
}
