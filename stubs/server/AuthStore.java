// Stand-in for the provider's login server (OAuth 2 with PKCE), for tests and the start command:
// the authorization codes, access tokens and refresh tokens that StubServer hands out and checks.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class AuthStore {
    static final String CLIENT_ID = "mobile";
    static final long ACCESS_TOKEN_SECONDS = 3600;

    /** What an authorize request left behind for its code. */
    private record PendingCode(String challenge, String redirectUri, String scope) {}

    /** One issued token set, as the token endpoint answers it. */
    record Tokens(String accessToken, String refreshToken, String scope) {}

    private final SecureRandom random = new SecureRandom();
    private final Map<String, PendingCode> codes = new HashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>(); // token -> expiry (epoch ms)
    private final Map<String, String> refreshTokens = new HashMap<>(); // token -> scope
    private final Map<String, String> autologinTokens = new HashMap<>(); // token -> strategy

    /** Registers a login for the PKCE [challenge] and answers its new authorization code. */
    synchronized String newCode(String challenge, String redirectUri, String scope) {
        String code = randomToken();
        codes.put(code, new PendingCode(challenge, redirectUri, scope));
        return code;
    }

    /**
     * Exchanges an unused code whose redirect URI matches and whose challenge is
     * BASE64URL(SHA-256(verifier)); null when any check fails. The code is used up on success.
     */
    synchronized Tokens redeemCode(String code, String verifier, String redirectUri) {
        PendingCode pending = code == null ? null : codes.get(code);
        // Codes never expire here, and a failed check leaves the code usable, while OAuth 2 has an
        // authorization code expire shortly after it is issued.
        if (pending == null || verifier == null || !pending.redirectUri().equals(redirectUri)) return null;
        if (!challengeOf(verifier).equals(pending.challenge())) return null;
        codes.remove(code);
        return issue(pending.scope());
    }

    /** Rotates a live refresh token into a new token set; null when it was never issued or is revoked. */
    synchronized Tokens refresh(String refreshToken, String scope) {
        String granted = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (granted == null) return null;
        // A requested scope replaces the granted one even when it is broader, where an OAuth 2
        // server refuses scope beyond the original grant with invalid_scope.
        return issue(scope == null || scope.isBlank() ? granted : scope);
    }

    /** A new one-time token for the web portal's autologin link to the page of [strategy]. */
    synchronized String newAutologinToken(String strategy) {
        String token = randomToken();
        autologinTokens.put(token, strategy);
        return token;
    }

    synchronized boolean isValidAccessToken(String token) {
        Long expiry = token == null ? null : accessTokens.get(token);
        return expiry != null && System.currentTimeMillis() < expiry;
    }

    synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    synchronized void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    private Tokens issue(String scope) {
        String access = randomToken();
        String refresh = randomToken();
        accessTokens.put(access, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000);
        refreshTokens.put(refresh, scope == null ? "" : scope);
        return new Tokens(access, refresh, scope == null ? "" : scope);
    }

    static String challengeOf(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
