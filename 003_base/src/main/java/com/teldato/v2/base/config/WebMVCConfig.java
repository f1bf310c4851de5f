/*
 * Registers two request interceptors and one extra argument resolver for Spring MVC. The GDPR
 * delete-check interceptor runs only on internal/gdpr paths. HttpHeaderInterceptor runs on every
 * path except a long exclusion list, so a new endpoint gets the header check unless a pattern for
 * it is added there. The gdpr paths are also in that exclusion list, so the two interceptors never
 * apply to the same request.
 */
package com.teldato.v2.base.config;

import com.teldato.v2.base.rest.interceptor.HttpGdprDeleteCheckInterceptor;
import com.teldato.v2.base.rest.interceptor.HttpHeaderInterceptor;
import com.teldato.v2.base.rest.resolver.TeldaToBaseResolver;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
public class WebMVCConfig extends WebMvcConfigurerAdapter {
    public WebMVCConfig() {}

    /**
     * Injected so that the container-managed resolver instance, with its dependencies, is the one
     * registered below.
     */
    @Autowired
    TeldaToBaseResolver membersBaseResolver;

    /**
     * Injected as a bean, unlike HttpHeaderInterceptor, which is created with new and so receives
     * no dependency injection.
     */
    @Autowired
    HttpGdprDeleteCheckInterceptor httpGdprDeleteCheckInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Ant matching lets ** stand for zero or more leading segments, so both /internal/gdpr/x
        // and /user/internal/gdpr/123 match.
        registry.addInterceptor(httpGdprDeleteCheckInterceptor).addPathPatterns("/**/internal/gdpr/**");

        registry.addInterceptor(new HttpHeaderInterceptor())
                .excludePathPatterns("/user/account/**")
                .excludePathPatterns("/user/myproduct/**")
                .excludePathPatterns("/user/mysamsung")
                .excludePathPatterns("/user/mysamsung/migration")
                .excludePathPatterns("/user/benefit/**")
                .excludePathPatterns("/user/*/configuration")
                .excludePathPatterns("/feedback/plm/**")
                .excludePathPatterns("/feedback/exists/*")
                .excludePathPatterns("/**/reply/**")
                .excludePathPatterns("/**/sprinklr/**")
                .excludePathPatterns("/beta/project/active")
                .excludePathPatterns("/beta/project/*/recruitment/info")
                .excludePathPatterns("/beta/project/*/support/erms")
                .excludePathPatterns("/beta/internal/**")
                .excludePathPatterns("/content/faq/latest")
                .excludePathPatterns("/content/faq/target/latest")
                .excludePathPatterns("/content/article/community/**")
                .excludePathPatterns("/content/notice/community/**")
                .excludePathPatterns("/content/inbox/list/**")
                .excludePathPatterns("/content/userinbox/**")
                .excludePathPatterns("/content/article/share/**")
                .excludePathPatterns("/common/csc/target")
                .excludePathPatterns("/common/csc/**")
                .excludePathPatterns("/common/os/target")
                .excludePathPatterns("/common/os/list")
                .excludePathPatterns("/common/branch/all")
                .excludePathPatterns("/common/branch/region/**")
                .excludePathPatterns("/common/branch/language/**")
                .excludePathPatterns("/common/branch/branchName/**")
                .excludePathPatterns("/common/branch/target/**")
                .excludePathPatterns("/common/branch/branchId/**")
                .excludePathPatterns("/common/branch/*/feature")
                .excludePathPatterns("/common/branch/inbox/**")
                .excludePathPatterns("/common/application/**")
                .excludePathPatterns("/common/language/**")
                .excludePathPatterns("/common/country/**")
                .excludePathPatterns("/common/carrier/**")
                .excludePathPatterns("/common/category/**")
                .excludePathPatterns("/common/badword/**")
                .excludePathPatterns("/common/marketing/name")
                .excludePathPatterns("/common/branch/cs/**")
                .excludePathPatterns("/common/geoip/**")
                .excludePathPatterns("/common/branch/search")
                .excludePathPatterns("/common/device/**")
                .excludePathPatterns("/common/os")
                .excludePathPatterns("/product/feedback")
                .excludePathPatterns("/product/feedback/**")
                .excludePathPatterns("/product/external/**")
                .excludePathPatterns("/mysamsung/**")
                .excludePathPatterns("/search/article/**")
                .excludePathPatterns("/plm/**")
                .excludePathPatterns("/myproduct/**")
                .excludePathPatterns("/community/**")
                .excludePathPatterns("/benefit/**")
                .excludePathPatterns("/global/**")
                .excludePathPatterns("/aem/**")
                .excludePathPatterns("/svoice/**")
                .excludePathPatterns("/inbox/internal/**")
                .excludePathPatterns("/reminder/**")
                .excludePathPatterns("/log/myproduct")
                .excludePathPatterns("/log/internal/**")
                .excludePathPatterns("/push")
                .excludePathPatterns("/error/**")
                .excludePathPatterns("/**/internal/gdpr/**")
                .excludePathPatterns("/rest/**")
                .excludePathPatterns("/internal/**")
                .excludePathPatterns("/management/**")
                .excludePathPatterns("/swagger-ui.html")
                .excludePathPatterns("/swagger-resources/**")
                .excludePathPatterns("/webjars/**")
                .excludePathPatterns("/v2/api-docs/**");
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        // Custom resolvers are placed after Spring's built-in annotation- and type-based resolvers
        // but before the catch-all ones, so a parameter that a built-in resolver already supports
        // never reaches this one.
        argumentResolvers.add(membersBaseResolver);
    }

}
