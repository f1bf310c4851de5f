/*
 * Gets temporary session credentials by assuming the configured diagmon role through STS.
 * requestTempCredentialForDiagmon passes the configured role ARN and session name to
 * requestTempCredential. That method signs the request with instance profile credentials, shuts
 * its single-use client down and turns the returned credentials into an SDK session-credentials
 * object.
 */
package com.teldato.v2.external.aws;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.auth.InstanceProfileCredentialsProvider;
import com.amazonaws.services.securitytoken.AWSSecurityTokenService;
import com.amazonaws.services.securitytoken.AWSSecurityTokenServiceClientBuilder;
import com.amazonaws.services.securitytoken.model.AssumeRoleRequest;
import com.amazonaws.services.securitytoken.model.AssumeRoleResult;
import com.amazonaws.services.securitytoken.model.Credentials;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class AwsStsUtil {

    @Value("${external.aws.s3.diagmon.roleArn}")
    private String roleArnDiagmon;

    @Value("${external.aws.s3.diagmon.roleSessionName}")
    private String roleSessionNameDiagmon;

    public BasicSessionCredentials requestTempCredentialForDiagmon()
    {
        return requestTempCredential(roleArnDiagmon, roleSessionNameDiagmon);
    }

    private BasicSessionCredentials requestTempCredential(String roleArn, String roleSessionName)
    {
        // Unlike the other clients in this package, there is no region setting and no profile
        // check; the builder finds the region through the SDK default chain.
        AWSSecurityTokenService stsClient = AWSSecurityTokenServiceClientBuilder
                .standard()
                .withCredentials(new InstanceProfileCredentialsProvider(false))
                .build();

        AssumeRoleRequest roleRequest = new AssumeRoleRequest()
                .withRoleArn(roleArn)
                .withRoleSessionName(roleSessionName);

        // Failures from STS propagate to the caller; nothing is caught here. The client serves
        // this one request and is shut down after it.
        AssumeRoleResult roleResponse;
        try {
            roleResponse = stsClient.assumeRole(roleRequest);
        } finally {
            stsClient.shutdown();
        }
        // Reached only when assumeRole returned normally. The session token must travel with the
        // key pair, because temporary keys are rejected without it.
        Credentials sessionCredentials = roleResponse.getCredentials();

        return new BasicSessionCredentials(
                sessionCredentials.getAccessKeyId(),
                sessionCredentials.getSecretAccessKey(),
                sessionCredentials.getSessionToken());
    }
}
