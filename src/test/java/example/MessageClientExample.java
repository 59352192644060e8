/*
 * Starts a non-web Spring context that holds the Feign clients and builds one message together
 * with its reply, read record, receiver and a template. Every client call then runs once, in a
 * fixed order, and the results are collected before any is printed. Printing turns each result
 * into JSON with the context's ObjectMapper. The test reuses start to build callers aimed at a
 * chosen provider address.
 */
package example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.cloud.entity.APIRequest;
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

import java.util.List;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A caller of the clients: sends a message, its reply, read record and receiver and a template to
 * ibps-platform-provider, then gets, queries and removes the template, printing each result.
 */
@SpringBootApplication(scanBasePackages = "com.lc.ibps.message.server.client.fallback")
@EnableFeignClients(basePackages = "com.lc.ibps.message.server.client")
public class MessageClientExample {

    /**
     * Runs with WebApplicationType.NONE, so the caller opens no server port of its own; extra
     * arguments, such as a discovery URI for ibps-platform-provider, pass through as properties.
     * Component scanning covers only the fallback package, so the package of
     * PlatformProviderStandIn is not picked up.
     */
    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(MessageClientExample.class).web(WebApplicationType.NONE).run(args);
    }

    public static void main(String[] args) throws Exception {
        // The try-with-resources closes the context, and with it the clients, once printing ends
        // or a call throws.
        try (ConfigurableApplicationContext context = start(args)) {
            // Uses the context's ObjectMapper rather than a new one, so any Jackson settings of
            // the application apply to the printed JSON.
            ObjectMapper json = context.getBean(ObjectMapper.class);
            InnerMessageVo message = new InnerMessageVo();
            message.setId("message-1");
            message.setSubject("Meeting");
            message.setContent("At ten in room 2");
            // List.of gives an unmodifiable list, which the message holds as it is.
            message.setReceivers(List.of("user-1", "user-2"));
            MessageReplyPo reply = new MessageReplyPo();
            reply.setId("reply-1");
            // The reply, read record and receiver all point at message-1 through msgId. The read
            // record names user-1 and the receiver names user-2.
            reply.setMsgId("message-1");
            reply.setContent("I'll be there");
            MessageReadPo read = new MessageReadPo();
            read.setId("read-1");
            read.setMsgId("message-1");
            read.setReceiverId("user-1");
            MessageReceiverPo receiver = new MessageReceiverPo();
            receiver.setId("receiver-1");
            receiver.setMsgId("message-1");
            receiver.setReceiverId("user-2");
            MessageTemplatePo template = new MessageTemplatePo();
            template.setId("template-1");
            template.setName("meeting");
            template.setSubject("Meeting");
            // The braces are sent as literal text.
            template.setContent("At {time} in {room}");
            IInnerMessageMgrServiceClient innerMessages = context.getBean(IInnerMessageMgrServiceClient.class);
            IMessageTemplateServiceClient templates = context.getBean(IMessageTemplateServiceClient.class);
            // The array alternates a label with a call's result. Java evaluates the elements left
            // to right, so all six saves run before the template get, query and remove. Because
            // remove comes last, get and query still see template-1. Every call has finished
            // before the loop prints anything.
            Object[] calls = {
                "inner message save", innerMessages.save(message),
                "inner message saveReply", innerMessages.saveReply(reply),
                "reply save", context.getBean(IMessageReplyMgrServiceClient.class).save(reply),
                "read save", context.getBean(IMessageReadMgrServiceClient.class).save(read),
                "receiver save", context.getBean(IMessageReceiverMgrServiceClient.class).save(receiver),
                "template save", context.getBean(IMessageTemplateMgrServiceClient.class).save(template),
                "template get", templates.get("template-1"),
                "template query", templates.query(new APIRequest()),
                "template remove", templates.remove(new String[] {"template-1"})};
            // Steps by two: calls[i] is a label and calls[i + 1] its result. With 9 pairs (18
            // elements), i runs 0, 2, ... 16. An odd length would make the last read overrun.
            for (int i = 0; i < calls.length; i += 2) {
                System.out.println(calls[i] + ": " + json.writeValueAsString(calls[i + 1]));
            }
        }
    }
}
