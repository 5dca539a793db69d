// Stand-in for the host platform's scope.
package gama.core.runtime;

public interface IScope {
	Object getArg(String name);
}
