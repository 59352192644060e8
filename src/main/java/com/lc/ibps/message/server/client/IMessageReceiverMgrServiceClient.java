/*
 * Declares a Feign client that saves message receivers by posting to /msg/messageReceiver on
 * ibps-platform-provider. MessageReceiverMgrFallbackFactory builds the reply when a call fails.
 */
package com.lc.ibps.message.server.client;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;
import com.lc.ibps.message.server.client.fallback.MessageReceiverMgrFallbackFactory;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 消息接收者的 <br>
 */
@FeignClient(name = "ibps-platform-provider", path = "/msg/messageReceiver", fallbackFactory = MessageReceiverMgrFallbackFactory.class)
public interface IMessageReceiverMgrServiceClient {

	@RequestMapping(value = "/save", method = RequestMethod.POST)
    APIResult<Void> save(@RequestBody(required = true) @Valid MessageReceiverPo messageReceiverPo);
}
