/*
 * Builds the Swagger 2 documentation for REST controllers when the default profile is not active.
 * Paths under internal, rest and gdpr are hidden. The active Spring profiles choose the host and
 * protocols shown in the docs, and the application name becomes the title.
 */
package com.teldato.v2.base.config;

import com.google.common.base.Predicates;
import com.teldato.v2.base.rest.dto.TeldaToBaseDTO;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@Configuration
@EnableSwagger2 // swagger enable
@Profile("!default")
public class SwaggerConfig {

    @Value("${spring.application.name}")
    private String appName;

    @Autowired
    private Environment env;

    @Bean
    public Docket api() {
        // Handler parameters of type TeldaToBaseDTO are left out of the documented parameters. The
        // path regex must match the whole path, so /internal/x and /user/gdpr/delete are hidden
        // while /user/info stays. pathMapping prefixes each documented path with /members/v2.
        return new Docket(DocumentationType.SWAGGER_2)
                .host(getHostPath())
                .ignoredParameterTypes(TeldaToBaseDTO.class).select()
                .apis(RequestHandlerSelectors.withClassAnnotation(RestController.class))
                .paths(Predicates.not(PathSelectors.regex("/internal.*|/rest.*|.*/gdpr.*")))
                .build()
                .apiInfo(apiInfo())
                .pathMapping("/members/v2")
                .useDefaultResponseMessages(false)
                .protocols(getProtocols())
                ;
    }

    private ApiInfo apiInfo() {
        return new ApiInfoBuilder()
                .title(appName)
                .build();
    }

    private String getHostPath() {
        // Falls back to localhost:8080 when none of dev, exdev or rel is active; if several are
        // active, dev wins because it is checked first.
        String host = "localhost:8080";

        List<String> activeProfiles = Arrays.asList(env.getActiveProfiles());
        if (activeProfiles.contains("dev")) {
            host = "dev.members.example";
        } else if (activeProfiles.contains("exdev")) {
            host = "exdev.members.example";
        } else if (activeProfiles.contains("rel")) {
            host = "rel.members.example";
        }

        return host;
    }

    private Set<String> getProtocols() {
        List<String> activeProfiles = Arrays.asList(env.getActiveProfiles());
        // Only the dev profile adds http; in every other profile the set stays empty, so no scheme
        // is declared in the docs.
        Set<String> protocols = new HashSet<String>();

        if (activeProfiles.contains("dev")) {
            protocols.add("http");
        }

        return protocols;
    }

}
