package com.lc.ibps.message.server.client;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.message.server.client.fallback.MessageTemplateFallbackFactory;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 消息模板的 <br>
 */
@FeignClient(name = "ibps-platform-provider", path = "/msg/messageTemplate", fallbackFactory = MessageTemplateFallbackFactory.class)
public interface IMessageTemplateServiceClient {

	/**
	 * Asks ibps-platform-provider to remove the templates with these ids. If the call fails,
	 * MessageTemplateFallbackFactory supplies the result.
	 */
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
    APIResult<Void> remove(@RequestParam(name = "messageTemplateIds", required = true) String[] messageTemplateIds);

	/**
	 * Posts the request as a required JSON body and returns the page of templates that it asks for.
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
    APIResult<APIPageList<MessageTemplatePo>> query(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * Gets the template with this id; the result holds no data where there is none.
	 */
	@RequestMapping(value = "/get", method = RequestMethod.GET)
    APIResult<MessageTemplatePo> get(@RequestParam(name = "messageTemplateId", required = true) String messageTemplateId);
}
