package process

/** Receives Remote Config's rollouts state (registered through remoteconfig.RemoteConfigInterop). */
interface RolloutsSubscriber
