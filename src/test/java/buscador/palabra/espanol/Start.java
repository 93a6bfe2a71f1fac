package buscador.palabra.espanol;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/** Starts one screen of the app under Robolectric: MainScreen or FloatingWidget. */
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Screens.class, args.length > 0 ? args[0] : "MainScreen"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
