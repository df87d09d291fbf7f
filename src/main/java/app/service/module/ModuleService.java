package app.service.module;

import com.didi.drouter.annotation.Service;

import app.base.common.api.module.ModuleApi;

/**
 * 模块服务
 */
@Service(
        function = {
                ModuleApi.class
        },
        cache = 2
)
public final class ModuleService implements ModuleApi {
   // 此类为模块服务实现类
}
