/*
 * Starts PlatformProviderStandIn on a free port and one caller context whose discovery entry
 * points at it. Each save is then checked by reading what the provider stored under the expected
 * path and id. Both contexts are shared by all tests, so stored records pile up across tests;
 * distinct ids keep them apart. The template test runs save, get, query and remove in sequence.
 * The last test checks the fallback result for a missing body and, through a second caller aimed
 * at a closed port, for an unreachable provider.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.message.server.client.IInnerMessageMgrServiceClient;
import com.lc.ibps.message.server.client.IMessageReadMgrServiceClient;
import com.lc.ibps.message.server.client.IMessageReceiverMgrServiceClient;
import com.lc.ibps.message.server.client.IMessageReplyMgrServiceClient;
import com.lc.ibps.message.server.client.IMessageTemplateMgrServiceClient;
import com.lc.ibps.message.server.client.IMessageTemplateServiceClient;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import standin.PlatformProviderStandIn;

/**
 * The clients as a caller joins them, against the stand-in provider and against no provider.
 */
class MessageClientsTest {

    /**
     * Provider context, shared by every test and closed after the caller.
     */
    static ConfigurableApplicationContext provider;
    /**
     * Caller context holding the Feign clients, aimed at the provider's actual port.
     */
    static ConfigurableApplicationContext caller;
    /**
     * The provider's controller bean, read directly to see what a save stored.
     */
    static PlatformProviderStandIn standIn;
    /**
     * A plain ObjectMapper used only to turn objects into maps for comparison.
     */
    static final ObjectMapper JSON = new ObjectMapper();

    @BeforeAll
    static void start() {
        // Port 0 lets the server take any free port, and Spring Boot then publishes the real one
        // as local.server.port. The caller needs that value, so the provider must start first.
        provider = SpringApplication.run(PlatformProviderStandIn.class, "--server.port=0");
        standIn = provider.getBean(PlatformProviderStandIn.class);
        caller = callerOf(provider.getEnvironment().getProperty("local.server.port"));
    }

    @AfterAll
    static void stop() {
        // The caller closes before the provider it calls.
        caller.close();
        provider.close();
    }

    static ConfigurableApplicationContext callerOf(String port) {
        return MessageClientExample.start(
                "--spring.cloud.discovery.client.simple.instances.ibps-platform-provider[0].uri=http://localhost:" + port);
    }

    static <T> T client(Class<T> type) {
        return caller.getBean(type);
    }

    /**
     * Checks the 200 state, then that the provider kept exactly the sent fields under this path
     * and id. The sent object is turned into a Map by Jackson and compared with the Map the
     * provider parsed from the body, because the entity classes define no equals.
     */
    static void assertKept(String path, String id, Object sent, APIResult<?> result) {
        assertEquals(StateEnum.SUCCESS.getCode(), result.getState());
        assertEquals(JSON.convertValue(sent, Map.class), standIn.kept(path).get(id));
    }

    /**
     * Builds a fresh object on each call, so the one compared in assertKept is distinct from the
     * one sent but has equal fields.
     */
    static MessageReplyPo reply(String id) {
        MessageReplyPo reply = new MessageReplyPo();
        reply.setId(id);
        reply.setMsgId("m1");
        reply.setContent("yes");
        return reply;
    }

    static MessageTemplatePo template(String id) {
        MessageTemplatePo template = new MessageTemplatePo();
        template.setId(id);
        template.setName("notice");
        template.setSubject("Notice");
        template.setContent("Dear {name}");
        return template;
    }

    @Test
    void innerMessageSaveSendsTheMessage() {
        InnerMessageVo message = new InnerMessageVo();
        message.setId("m1");
        message.setSubject("Hello");
        message.setContent("Hi all");
        message.setReceivers(List.of("u1", "u2"));
        // The receivers list becomes a JSON array on both sides, so it compares as a list of u1
        // and u2.
        assertKept("innerMessage", "m1", message, client(IInnerMessageMgrServiceClient.class).save(message));
    }

    @Test
    void innerMessageSaveReplySendsTheReply() {
        // A reply sent through the inner-message client is expected under innerMessage, not
        // messageReply, keyed by its own id r1.
        assertKept("innerMessage", "r1", reply("r1"), client(IInnerMessageMgrServiceClient.class).saveReply(reply("r1")));
    }

    @Test
    void replySaveSendsTheReply() {
        // Uses r2 rather than r1 so the two reply tests cannot overwrite each other's record.
        assertKept("messageReply", "r2", reply("r2"), client(IMessageReplyMgrServiceClient.class).save(reply("r2")));
    }

    @Test
    void readSaveSendsTheReadRecord() {
        MessageReadPo read = new MessageReadPo();
        read.setId("read1");
        read.setMsgId("m1");
        read.setReceiverId("u1");
        assertKept("messageRead", "read1", read, client(IMessageReadMgrServiceClient.class).save(read));
    }

    @Test
    void receiverSaveSendsTheReceiver() {
        MessageReceiverPo receiver = new MessageReceiverPo();
        receiver.setId("rec1");
        receiver.setMsgId("m1");
        receiver.setReceiverId("u2");
        assertKept("messageReceiver", "rec1", receiver, client(IMessageReceiverMgrServiceClient.class).save(receiver));
    }

    @Test
    void templateIsSavedGotQueriedAndRemoved() {
        assertKept("messageTemplate", "t1", template("t1"), client(IMessageTemplateMgrServiceClient.class).save(template("t1")));
        IMessageTemplateServiceClient templates = client(IMessageTemplateServiceClient.class);
        // get returns a MessageTemplatePo, so both sides are mapped through Jackson to compare
        // field by field.
        assertEquals(JSON.convertValue(template("t1"), Map.class), JSON.convertValue(templates.get("t1").getData(), Map.class));
        APIRequest all = new APIRequest();
        // A page size of 100 puts every kept template on page 1. Only this test stores a template
        // in the shared provider (t2 goes only to the unreachable caller), so the page must hold
        // exactly t1.
        all.setPageSize(100);
        assertEquals(List.of("t1"), templates.query(all).getData().getRecords().stream().map(MessageTemplatePo::getId).toList());

        assertEquals(StateEnum.SUCCESS.getCode(), templates.remove(new String[] {"t1"}).getState());
        // After removal, get still reports a result, but its data is null because the provider
        // finds no record for t1.
        assertNull(templates.get("t1").getData());
        assertTrue(templates.query(all).getData().getRecords().stream().noneMatch(t -> "t1".equals(t.getId())));
    }

    /**
     * Expected fallback shape: state 503, a cause that starts with the service name and a colon,
     * and no data. The cause is also passed as the failure message, so a failing check shows it.
     */
    static void assertUnavailable(APIResult<?> result) {
        assertEquals(StateEnum.UNAVAILABLE_SERVICE.getCode(), result.getState());
        assertTrue(result.getCause().startsWith("ibps-platform-provider:"), result.getCause());
        assertNull(result.getData());
    }

    @Test
    void everyClientFallsBackWhenTheProviderIsDownOrTheBodyIsMissing() throws Exception {
        // Against the live provider, a null body is expected to end in the same fallback result as
        // an outage.
        assertUnavailable(client(IMessageTemplateServiceClient.class).query(null));
        assertUnavailable(client(IMessageReplyMgrServiceClient.class).save(null));
        String closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves it with most
        // likely nothing listening, so a caller aimed there has its connections refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = String.valueOf(socket.getLocalPort());
        }
        // A second caller points at the closed port; try-with-resources closes it while the shared
        // caller stays open.
        try (ConfigurableApplicationContext down = callerOf(closedPort)) {
            IInnerMessageMgrServiceClient innerMessages = down.getBean(IInnerMessageMgrServiceClient.class);
            IMessageTemplateServiceClient templates = down.getBean(IMessageTemplateServiceClient.class);
            // Each client method is expected to return the fallback result rather than throw,
            // whether its argument is empty or fully filled.
            assertUnavailable(innerMessages.save(new InnerMessageVo()));
            assertUnavailable(innerMessages.saveReply(reply("r3")));
            assertUnavailable(down.getBean(IMessageReplyMgrServiceClient.class).save(reply("r3")));
            assertUnavailable(down.getBean(IMessageReadMgrServiceClient.class).save(new MessageReadPo()));
            assertUnavailable(down.getBean(IMessageReceiverMgrServiceClient.class).save(new MessageReceiverPo()));
            assertUnavailable(down.getBean(IMessageTemplateMgrServiceClient.class).save(template("t2")));
            assertUnavailable(templates.get("t2"));
            assertUnavailable(templates.query(new APIRequest()));
            assertUnavailable(templates.remove(new String[] {"t2"}));
        }
    }
}
