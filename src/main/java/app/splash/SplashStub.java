package app.splash;

public class SplashStub {
}
