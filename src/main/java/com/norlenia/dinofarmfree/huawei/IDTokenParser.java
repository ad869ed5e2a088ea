/*
 * Verifies an ID token with the key listed under its key ID at CERT_URL and the issuer at
 * ID_TOKEN_ISSUE, passing only the token's signature part on success.
 */
package com.norlenia.dinofarmfree.huawei;

import com.auth0.jwk.JwkException;
import com.auth0.jwk.UrlJwkProvider;
import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.interfaces.RSAPublicKey;

/**
 * 校验ID Token：RS256签名（公钥来自CERT_URL），签发者，有效期
 * */
public class IDTokenParser {

    public void verify(String idToken, ICallBack callBack) {
        try {
            DecodedJWT jwt = JWT.decode(idToken);
            RSAPublicKey key = (RSAPublicKey) new UrlJwkProvider(new URL(MainActivity.urlMap.get("CERT_URL"))).get(jwt.getKeyId()).getPublicKey();
            JWT.require(Algorithm.RSA256(key, null)).withIssuer(MainActivity.urlMap.get("ID_TOKEN_ISSUE")).build().verify(jwt);
            callBack.onSuccess(jwt.getSignature());
        } catch (JWTVerificationException | JwkException | MalformedURLException e) {
            // Bad or expired tokens, unknown key IDs, bad URLs and wrong issuers all end here, and
            // the callback gets no detail of the cause.
            callBack.onFailed();
        }
    }
}
