/*
 * Declares a Feign client that records message reads by posting to /msg/messageRead on
 * ibps-platform-provider. MessageReadMgrFallbackFactory answers when the remote call fails.
 */
package com.lc.ibps.message.server.client;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;
import com.lc.ibps.message.server.client.fallback.MessageReadMgrFallbackFactory;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 消息阅读的 <br>
 */
@FeignClient(name = "ibps-platform-provider", path = "/msg/messageRead", fallbackFactory = MessageReadMgrFallbackFactory.class)
public interface IMessageReadMgrServiceClient {

	@RequestMapping(value = "/save", method = RequestMethod.POST)
    APIResult<Void> save(@RequestBody(required = true) @Valid MessageReadPo messageReadPo);
}
