/*
 * Decides whether the running instance's IAM role has a required managed policy attached.
 * isContainsPolicy returns true at once under the "local" profile. Otherwise it reads the policy
 * name from aws.instance-profile.role-policy and asks getAttachedPolicyList for the role's
 * policies. That method builds a one-off IAM client, reads the instance profile ARN from EC2
 * instance metadata, takes the part after the slash as the role name and lists the policies
 * attached to that role.
 */
package com.teldato.v2.base.policy;

import com.amazonaws.auth.InstanceProfileCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.identitymanagement.AmazonIdentityManagement;
import com.amazonaws.services.identitymanagement.AmazonIdentityManagementClientBuilder;
import com.amazonaws.services.identitymanagement.model.AttachedPolicy;
import com.amazonaws.services.identitymanagement.model.ListAttachedRolePoliciesRequest;
import com.amazonaws.services.identitymanagement.model.ListAttachedRolePoliciesResult;
import com.amazonaws.util.EC2MetadataUtils;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class InstanceProfilePolicyCheckManager {
    private static final Logger logger = LoggerFactory.getLogger(InstanceProfilePolicyCheckManager.class);

    @Autowired
    private Environment env;

    /**
     * The result starts at false. A missing property, a null metadata result or a null policy list
     * all leave it false. Exceptions from the metadata or IAM calls are caught and logged, not
     * thrown, so the caller only ever gets a boolean.
     */
    public boolean isContainsPolicy() {
        boolean result = false;
        try {
            List<String> profiles = Arrays.asList(this.env.getActiveProfiles());
            if (profiles.contains("local")) {
                result = true;
            } else {
                String policy = this.env.getProperty("aws.instance-profile.role-policy");
                if (policy != null) {
                    List<AttachedPolicy> attachedPolicyList = this.getAttachedPolicyList();
                    if (attachedPolicyList != null) {
                        for (AttachedPolicy attachedPolicy : attachedPolicyList) {
                            // Compares against the policy name, not its ARN, and the case must
                            // match exactly.
                            if (policy.equals(attachedPolicy.getPolicyName())) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return result;
    }

    private List<AttachedPolicy> getAttachedPolicyList() {
        List<AttachedPolicy> attachedPolicyList = null;
        AmazonIdentityManagement iamClient = this.awsIamClient();
        if (iamClient != null) {
            EC2MetadataUtils.IAMInfo iamInfo = EC2MetadataUtils.getIAMInstanceProfileInfo();
            if (iamInfo != null) {
                String instanceProfileArn = iamInfo.instanceProfileArn;
                logger.info("instanceProfileArn : " + instanceProfileArn);
                if (instanceProfileArn != null) {
                    // For an ARN such as arn:aws:iam::111122223333:instance-profile/app-role, the
                    // split gives two parts, and index 1, app-role, is used as the role name. An
                    // ARN without a slash gives only one part, which skips the IAM call and leaves
                    // the list null.
                    String[] arnArray = instanceProfileArn.split("[/]");
                    if (arnArray != null && arnArray.length >= 2) {
                        String profileName = arnArray[1];
                        ListAttachedRolePoliciesRequest request = new ListAttachedRolePoliciesRequest().withRoleName(profileName);
                        ListAttachedRolePoliciesResult response = iamClient.listAttachedRolePolicies(request);
                        if (response != null) {
                            attachedPolicyList = response.getAttachedPolicies();
                        }
                    }
                }
            }
            // The client is built for this one lookup, so its connection pool is released here.
            iamClient.shutdown();
        }
        return attachedPolicyList;
    }

    /**
     * A new client is built on every call, and the caller shuts it down. Its region is fixed to
     * AP_NORTHEAST_2 and its credentials come from the instance profile, refreshed synchronously.
     */
    private AmazonIdentityManagement awsIamClient() {
        return AmazonIdentityManagementClientBuilder.standard()
                .withCredentials(new InstanceProfileCredentialsProvider(false))
                .withRegion(Regions.AP_NORTHEAST_2)
                .build();
    }

}
