/*
 * Declares a Feign client that posts inner messages and message replies to the
 * ibps-platform-provider service under /msg/innerMessage. Each call sends its argument as a JSON
 * request body marked @Valid. If a call fails, InnerMessageMgrFallbackFactory supplies the
 * replacement result.
 */
package com.lc.ibps.message.server.client;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.message.server.client.fallback.InnerMessageMgrFallbackFactory;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 内部消息实例的 <br>
 */
@FeignClient(name = "ibps-platform-provider", path = "/msg/innerMessage", fallbackFactory = InnerMessageMgrFallbackFactory.class)
public interface IInnerMessageMgrServiceClient {

	/**
	 * Sends the whole InnerMessageVo to /msg/innerMessage/save. APIResult<Void> carries no data,
	 * so callers learn the outcome only from its state and cause.
	 */
	@RequestMapping(value = "/save", method = RequestMethod.POST)
    APIResult<Void> save(@RequestBody(required = true) @Valid InnerMessageVo innerMessageVo);
	
	/**
	 * Posts a reply to saveReply under the same path on the same service, with the same fallback.
	 */
	@RequestMapping(value = "/saveReply", method = RequestMethod.POST)
    APIResult<Void> saveReply(@RequestBody(required = true) @Valid MessageReplyPo messageReplyPo);
}
