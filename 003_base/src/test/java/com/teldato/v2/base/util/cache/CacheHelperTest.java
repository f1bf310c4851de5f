/*
 * Checks the cache key strings built for internal lookups. cacheKey evaluates the SpEL key of the
 * @Cacheable on an InternalInterfaceImpl method the same way the cache interceptor would. The
 * second test calls CacheHelper's key builders directly.
 */
package com.teldato.v2.base.util.cache;

import static org.junit.Assert.assertEquals;

import com.teldato.v2.base.rest.internal.impl.InternalInterfaceImpl;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.expression.spel.standard.SpelExpressionParser;

public class CacheHelperTest {

    /**
     * Evaluates the key of the @Cacheable on the named InternalInterfaceImpl method with the given
     * arguments, as the cache interceptor does.
     */
    private String cacheKey(String methodName, Object... args) {
        // findFirst().get() throws NoSuchElementException when no method of that name carries
        // @Cacheable; overloads without the annotation are skipped.
        Method method = Arrays.stream(InternalInterfaceImpl.class.getDeclaredMethods())
                .filter(m -> m.getName().equals(methodName) && m.isAnnotationPresent(Cacheable.class))
                .findFirst().get();
        // The root object is null; the parameter name discoverer lets #name references in the key
        // resolve to these positional arguments.
        MethodBasedEvaluationContext context = new MethodBasedEvaluationContext(null, method, args,
                new DefaultParameterNameDiscoverer());
        return new SpelExpressionParser().parseExpression(method.getAnnotation(Cacheable.class).key())
                .getValue(context, String.class);
    }

    @Test
    public void internalLookupKeys() {
        // The key reverses the argument order: "KOO", "450" gives "branch:450:KOO", and the
        // trailing false and null are not part of the key.
        assertEquals("branch:450:KOO", cacheKey("getBranchInfo", "KOO", "450", false, null));
        assertEquals("marketing_name:SM-G991N", cacheKey("getMarketingName", "SM-G991N", null));
        assertEquals("os:11.0:A", cacheKey("getOSId", "11.0", "A", null));
        assertEquals("device:SM-G991N", cacheKey("getDevice", "SM-G991N", null));
        assertEquals("svc_app_validation:app1:com.pkg", cacheKey("validateAppInfo", "app1", "com.pkg", null));
        assertEquals("user_eula_agreement:m1:g1", cacheKey("isEulaAgreement", "m1", "g1", null));
        // A null first argument appears in the key as the text "null".
        assertEquals("product_eula_dto:null:S1:g1", cacheKey("getProductEulaDTO", null, "S1", "g1", null));
    }

    @Test
    public void betaCategoriesAndFaqFeatureHaveTheirOwnPrefixes() {
        // 7, 1L and "BETA" are joined with colons after the "rest_beta_categories" prefix.
        assertEquals("rest_beta_categories:7:1:BETA", CacheHelper.getBetaCategories(7, 1L, "BETA"));
        assertEquals("faq_feat:KR:PHONE", CacheHelper.getFAQFeature("KR", "PHONE"));
    }
}
