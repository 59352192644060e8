/*
 * Declares a Feign client that saves message templates by posting to /msg/messageTemplate on
 * ibps-platform-provider. MessageTemplateMgrFallbackFactory answers failed calls.
 */
package com.lc.ibps.message.server.client;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.message.server.client.fallback.MessageTemplateMgrFallbackFactory;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 消息模板的 <br>
 */
@FeignClient(name = "ibps-platform-provider", path = "/msg/messageTemplate", fallbackFactory = MessageTemplateMgrFallbackFactory.class)
public interface IMessageTemplateMgrServiceClient {

	@RequestMapping(value = "/save", method = RequestMethod.POST)
    APIResult<Void> save(@RequestBody(required = true) @Valid MessageTemplatePo messageTemplatePo);
}
