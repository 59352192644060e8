/*
 * Declares a Feign client that saves message replies by posting to /msg/messageReply on
 * ibps-platform-provider. MessageReplyMgrFallbackFactory handles failed calls.
 */
package com.lc.ibps.message.server.client;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.message.server.client.fallback.MessageReplyMgrFallbackFactory;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 消息回复的 <br>
 */
@FeignClient(name = "ibps-platform-provider", path = "/msg/messageReply", fallbackFactory = MessageReplyMgrFallbackFactory.class)
public interface IMessageReplyMgrServiceClient {

	@RequestMapping(value = "/save", method = RequestMethod.POST)
    APIResult<Void> save(@RequestBody(required = true) @Valid MessageReplyPo messageReplyPo);
}
