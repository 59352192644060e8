package com.lc.ibps.message.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.message.server.client.IMessageTemplateMgrServiceClient;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

/**
 * 消息模板的 <br>
 */
@Component
public class MessageTemplateMgrFallbackFactory extends BaseFallbackFactory<IMessageTemplateMgrServiceClient> {

    /**
     * Each failure yields a fresh anonymous client bound to its cause. Its save never throws and
     * always reports UNAVAILABLE_SERVICE.
     */
    @Override
    public IMessageTemplateMgrServiceClient create(Throwable cause) {
        return new IMessageTemplateMgrServiceClient() {
            
            @Override
            public APIResult<Void> save(@Valid MessageTemplatePo messageTemplatePo) {
                // The template is not saved. The log and the returned state are the only record of
                // the failure.
                printLog(getClass(), cause);
                APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                // The result looks like "ibps-platform-provider:" followed by the throwable's
                // message, or "null" when that message is absent.
                result.setCause("ibps-platform-provider" + ":" + cause.getMessage());
                return result;
            }
        };
    }
}
