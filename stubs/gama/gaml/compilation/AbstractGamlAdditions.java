// Stand-in for the host platform: it keeps what a plug-in adds, by name.
package gama.gaml.compilation;

import gama.core.runtime.IScope;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGamlAdditions {

	public static final Class<?>[] SC = { IScope.class };
	public static final String[] AS = {};
	public static final Map<String, Object> ADDED = new HashMap<>();

	public interface IGamaHelper { Object run(IScope scope, Object agent, Object target, Object values); }

	public record Children(Object... args) {}

	public abstract void initialize() throws Exception;

	public static String[] S(String... facets) { return facets; }
	public static String _arg(String name, int type, boolean optional) { return name; }
	public static String Ti(Class<?> type) { return type.getName(); }
	public static String desc(int type, String[] facets) { return facets[3]; }
	public static String desc(String keyword, Children children, String... facets) { return facets[1]; }
	public void _var(Class<?> skill, String name, IGamaHelper getter, Object setter, Object init) { ADDED.put(name, getter); }
	public void _action(GamaHelper action, String name, Object method) { ADDED.put(name, action.code()); }
	public void _skill(String name, Class<?> skill, String[] species) { ADDED.put(name, skill); }
}
