package registry;

// Settings handed to a registry listener when it is created.
public class RegistryConfig {
}
