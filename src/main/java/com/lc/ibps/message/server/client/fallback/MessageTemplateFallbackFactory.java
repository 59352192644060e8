/*
 * Supplies failure-time answers for the template client's remove, query and get calls. create
 * captures the Throwable. Every method logs it and returns an APIResult whose state is
 * UNAVAILABLE_SERVICE and whose cause names the service. None of them sets any data, so callers
 * must test the state before reading a page, a template or a removal outcome.
 */
package com.lc.ibps.message.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.message.server.client.IMessageTemplateServiceClient;

import org.springframework.stereotype.Component;

/**
 * 消息模板的 <br>
 */
@Component
public class MessageTemplateFallbackFactory extends BaseFallbackFactory<IMessageTemplateServiceClient> {

    /**
     * A new anonymous client is built per failure, holding that cause for all three methods.
     */
    @Override
    public IMessageTemplateServiceClient create(Throwable cause) {
        return new IMessageTemplateServiceClient() {
            // The ids are not used, so no template is removed. An empty or null array gives the
            // same failure result.
            public APIResult<Void> remove(String[] messageTemplateIds){
            	printLog(getClass(), cause);
            	APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-platform-provider" + ":" + cause.getMessage());
                return result;
            }
            
            // Returns no page list, so callers must not treat the missing data as an empty result
            // page.
            public APIResult<APIPageList<MessageTemplatePo>> query(APIRequest apiRequest){
            	printLog(getClass(), cause);
            	APIResult<APIPageList<MessageTemplatePo>> result = new APIResult<APIPageList<MessageTemplatePo>>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-platform-provider" + ":" + cause.getMessage());
                return result;
            }
            
            // No template is looked up, so a caller must not take the absence of data to mean that
            // the id does not exist.
            public APIResult<MessageTemplatePo> get(String messageTemplateId){
            	printLog(getClass(), cause);
            	APIResult<MessageTemplatePo> result = new APIResult<MessageTemplatePo>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-platform-provider" + ":" + cause.getMessage());
                return result;
            }
        };
    }
}
