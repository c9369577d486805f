package br.com.velvanix.repository;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Anotação habilita vários recursos, como:
 * 
 * - Auto-configuration;
 * - Scan de componentes;
 * - Registro propriedades extras de configuração.
 */
@SpringBootApplication
public class RepositoryApplication {

	/** Constante referente a path pacote principal. */
	public static final String pathPackage = "br.com.velvanix.repository";

}
